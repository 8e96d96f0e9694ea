// Stands in for com.libbaseui.core.LifecycleScope (the maker's base UI library): ties background work to a
// screen; the work's result is wanted only while the screen has not been destroyed.
package com.libbaseui.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleScope(private val context: Context?) {
    val isActive: Boolean
        get() = (context as? LifecycleOwner)?.lifecycle?.currentState != Lifecycle.State.DESTROYED
}
