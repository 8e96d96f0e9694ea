package com.brarotia.diary.exs

import android.annotation.SuppressLint
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Built with no context, so it cannot be inflated from XML; the lint warning is suppressed for
 * that reason.
 */
@SuppressLint("ViewConstructor")
open class SimpleNavigator protected constructor() : CommonNavigator(null) {

    var viewPager: ViewPager? = null
}
