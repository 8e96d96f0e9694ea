/*
 * Lets a fragment declare a view-binding property backed by FragmentViewBindingDelegate, which
 * builds the binding with the given viewBinder.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.libbaseui.viewbindingdelegate.ViewBindingProperty

public fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> = FragmentViewBindingDelegate(viewBinder)
