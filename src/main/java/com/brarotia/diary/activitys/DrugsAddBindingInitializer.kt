/*
 * Invoked as a lazy initializer, it inflates DrugsAddBinding with the activity's inflater. It sets
 * the root as content view only when attachContent is true.
 */
package com.brarotia.diary.activitys

import androidx.core.app.ComponentActivity
import unnamed.DrugsAddBinding

class DrugsAddBindingInitializer(
    private val activity: ComponentActivity,
    private val attachContent: Boolean
) : () -> DrugsAddBinding {
    override fun invoke(): DrugsAddBinding =
        DrugsAddBinding.inflate(activity.layoutInflater).apply {
            if (attachContent) {
                activity.setContentView(root)
            }
        }
}
