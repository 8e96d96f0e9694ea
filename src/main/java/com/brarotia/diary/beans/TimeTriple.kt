package com.brarotia.diary.beans

import androidx.annotation.Keep
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import java.io.Serializable
import com.haibin.calendarview.Calendar

/**
 * 三元组
 */
@Keep
class TimeTriple(val calendar: Calendar, val hour: WheelTimeSelectBean, val mins: WheelTimeSelectBean) : Serializable
