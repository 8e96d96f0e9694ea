/*
 * Reserves a blank, fixed-height slot in chart layouts.
 */
package com.brarotia.diary.view.record.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils

//固定高度(120dp)的占位视图
class ChartEmptyView(context: Context?,attributeSet: AttributeSet?) :View(context,attributeSet){

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores the parent's spec and is converted from dp to pixels for the screen
        // density.
        setMeasuredDimension(widthMeasureSpec, ConvertUtils.dp2px(120f))
    }
}
