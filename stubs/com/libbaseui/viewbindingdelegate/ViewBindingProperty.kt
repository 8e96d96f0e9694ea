// Stands in for com.libbaseui's ViewBindingProperty (the maker's base UI library): a read-only
// property holding a view binding, which can be cleared when its view goes away.
package com.libbaseui.viewbindingdelegate

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    /** Forgets the binding, so the next read binds again. */
    fun clear()
}
