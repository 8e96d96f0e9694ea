/*
 * Invoked as a lazy initializer, it inflates DiaryListBinding with the activity's inflater. It
 * attaches the root as content view only when attachContent is true.
 */
package com.brarotia.diary.activitys

import androidx.core.app.ComponentActivity
import unnamed.DiaryListBinding

class DiaryListBindingInitializer(
    private val activity: ComponentActivity,
    private val attachContent: Boolean
) : () -> DiaryListBinding {
    override fun invoke(): DiaryListBinding =
        DiaryListBinding.inflate(activity.layoutInflater).apply {
            if (attachContent) {
                activity.setContentView(root)
            }
        }
}
