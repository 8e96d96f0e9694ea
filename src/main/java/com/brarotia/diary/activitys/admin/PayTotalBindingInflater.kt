/*
 * Builds a PayTotalBinding from the activity's layout inflater for use as a lazy initializer, and
 * calls setContentView with its root only when attach is true.
 */
package com.brarotia.diary.activitys.admin

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import unnamed.PayTotalBinding

class PayTotalBindingInflater(private val activity: ComponentActivity, private val attach: Boolean) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val binding = PayTotalBinding.inflate(activity.layoutInflater)
        if (attach) {
            activity.setContentView(binding.root)
        }
        return binding
    }
}
