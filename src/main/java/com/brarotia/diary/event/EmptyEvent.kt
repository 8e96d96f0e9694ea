/*
 * Declares another field-free event class, also protected from shrinking by @Keep.
 */
package com.brarotia.diary.event

import androidx.annotation.Keep

@Keep
class EmptyEvent
