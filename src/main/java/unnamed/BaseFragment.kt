package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's tab pages: inflates the page's layout, hands its views to [setupView], and keeps
 * the page on the event bus while it has @Subscribe methods.
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** The page's binding, bound to the view once it exists. */
    abstract val binding: VB

    /** Runs once the view is created; the binding can be used from here on. */
    open fun setupView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is first usable here, after the view exists.
        setupView()
    }

    /**
     * Registration happens here rather than in onViewCreated, so the page also gets events while
     * it has no view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus refuses a subscriber without @Subscribe methods.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering before the fragment is torn down keeps events from reaching a destroyed
        // page.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }
}
