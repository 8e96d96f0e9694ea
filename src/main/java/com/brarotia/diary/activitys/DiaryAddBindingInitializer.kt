/*
 * Invoked as a lazy initializer, it inflates DiaryAddBinding with the activity's inflater, and
 * sets the root as content view only when attachContent is true.
 */
package com.brarotia.diary.activitys

import androidx.core.app.ComponentActivity
import unnamed.DiaryAddBinding

class DiaryAddBindingInitializer(
    private val activity: ComponentActivity,
    private val attachContent: Boolean
) : () -> DiaryAddBinding {
    override fun invoke(): DiaryAddBinding =
        DiaryAddBinding.inflate(activity.layoutInflater).apply {
            if (attachContent) {
                activity.setContentView(root)
            }
        }
}
