// Stands in for com.libbaseui.core.AutoReleaseLifecycleObserver (the maker's base UI library): follows an
// owner's lifecycle through overridable hooks and stops following it when the owner is destroyed.
package com.libbaseui.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class AutoReleaseLifecycleObserver(private val owner: LifecycleOwner) : LifecycleObserver {
    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        owner.lifecycle.removeObserver(this)
    }
}
