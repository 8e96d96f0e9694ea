/*
 * Declares a field-free event class that @Keep protects from code shrinking.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep

@Keep
class AudioPlayerTimerDoneEvent
