package com.brarotia.diary.event

import androidx.annotation.Keep

/**
 * 首页TAB显示隐藏
 */
@Keep
class HomeTabShowHideEvent(
    val darkUIAudioMode: Boolean
)
