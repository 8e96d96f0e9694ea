/*
 * Wraps one diary text string in an immutable event, kept from shrinking.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep

@Keep
class DiaryAddEvent(val diaryText: String)
