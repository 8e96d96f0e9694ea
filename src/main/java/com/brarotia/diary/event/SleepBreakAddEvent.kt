package com.brarotia.diary.event

import androidx.annotation.Keep

import com.brarotia.diary.beans.BreakTimeInfo

/**
 * 添加暂停表项目事件
 */
@Keep
class SleepBreakAddEvent(val breakInfoList: List<BreakTimeInfo>)
