package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.libbaseui.viewbindingdelegate.ViewBindingProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding, made by viewBinder on first read while the view exists and dropped when
 * the view is destroyed, so the next view gets a fresh one.
 */
class FragmentViewBindingDelegate<F : Fragment, T : ViewBinding>(
    private val viewBinder: (F) -> T
) : ViewBindingProperty<F, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        // One binding per view. It is returned until the view lifecycle's ON_DESTROY clears it.
        viewBinding?.let { return it }
        val binding = viewBinder(thisRef)
        // Reading before onCreateView or after onDestroyView fails, because viewLifecycleOwner
        // throws then. One observer is added for each new binding.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) clear()
        })
        viewBinding = binding
        return binding
    }

    override fun clear() {
        viewBinding = null
    }
}
