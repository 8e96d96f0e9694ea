/*
 * Base frame for chart views that exposes a per-day width, computed lazily once per instance, and
 * an empty loadData hook for subclasses.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 自定义View的基类
 */
open class ChartEfficiencyBaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // 一天的宽度：屏幕宽度减去60dp后分成7份
    @JvmField
    val itemWidthLazy: Lazy<Int> = lazy {
        (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60F)) / 7
    }
    /**
     * This uses integer division: with a 1080px screen and 60dp as 180px, (1080-180)/7 gives 128.
     */
    val itemWidth: Int
        get() = itemWidthLazy.value

    /** Shows the given number of days, ending yesterday. */
    open fun loadData(days: Long) {}
}
