// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
// (MagicIndicator, not served here): a tab title whose text colour blends from normal to selected as its
// page enters (onEnter) and back as it leaves (onLeave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

open class ColorTransitionPagerTitleView(context: Context) : TextView(context) {
    var normalColor: Int = Color.GRAY
    var selectedColor: Int = Color.BLACK
    private val blend = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    /** The page at index comes in by enterPercent (0..1). */
    open fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(blend.evaluate(enterPercent, normalColor, selectedColor) as Int)
    }

    /** The page at index goes out by leavePercent (0..1). */
    open fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(blend.evaluate(leavePercent, selectedColor, normalColor) as Int)
    }
}
