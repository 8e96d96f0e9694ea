/*
 * Subclasses the library's LinePagerIndicator unchanged and leaves it open for further
 * subclassing.
 */
package com.brarotia.diary.exs

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

open class SimpleNavigatorDefaultLinePagerIndicator(context: Context) : LinePagerIndicator(context) {

}
