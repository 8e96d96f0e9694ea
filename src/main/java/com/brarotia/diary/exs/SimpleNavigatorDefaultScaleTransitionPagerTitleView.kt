/*
 * Keeps the library's color fade on pager titles and adds scaling and bolding. A title grows to
 * full size and turns fake-bold as its page is entered. It shrinks toward minScale and loses bold
 * as its page is left.
 */
package com.brarotia.diary.exs

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

open class SimpleNavigatorDefaultScaleTransitionPagerTitleView(
    context: Context
) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight) // 实现颜色渐变
        // With minScale 0.75 and enterPercent 0.5, the scale is 0.75 + 0.25 × 0.5 = 0.875,
        // reaching 1.0 at enterPercent 1.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
        paint.isFakeBoldText = true
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight) // 实现颜色渐变
        // Mirrors onEnter: leavePercent 0 keeps 1.0, and leavePercent 1 gives exactly minScale.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        paint.isFakeBoldText = false
    }
}
