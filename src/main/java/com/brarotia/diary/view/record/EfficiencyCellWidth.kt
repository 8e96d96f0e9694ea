/*
 * Returns the column width that fits seven columns into the screen width less 56 dp.
 */
package com.brarotia.diary.view.record

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

internal object EfficiencyCellWidth : () -> Int {
    override fun invoke(): Int {
        return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56f))  / 7
    }
}
