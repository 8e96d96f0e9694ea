/*
 * Same as EfficiencyCellWidth: screen width less 56 dp, divided by seven.
 */
package com.brarotia.diary.view.record

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

internal object TimeCellWidth : () -> Int {
    override fun invoke(): Int {
        return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56f)) / 7
    }

}
