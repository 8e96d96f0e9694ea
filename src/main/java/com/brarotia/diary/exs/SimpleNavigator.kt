package com.brarotia.diary.exs

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Built in code from a context alone, so it cannot be inflated from XML; the lint warning is
 * suppressed for that reason.
 */
@SuppressLint("ViewConstructor")
open class SimpleNavigator protected constructor(context: Context) : CommonNavigator(context) {

    var viewPager: ViewPager? = null
}
