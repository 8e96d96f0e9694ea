/*
 * Invoked as a lazy initializer, it inflates CommonSettingBinding with the activity's inflater. It
 * attaches the root as content view only when attachContent is true.
 */
package com.brarotia.diary.activitys

import androidx.core.app.ComponentActivity
import unnamed.CommonSettingBinding

class CommonSettingBindingInitializer(
    private val activity: ComponentActivity,
    private val attachContent: Boolean
) : () -> CommonSettingBinding {
    override fun invoke(): CommonSettingBinding =
        CommonSettingBinding.inflate(activity.layoutInflater).apply {
            if (attachContent) {
                activity.setContentView(root)
            }
        }
}
