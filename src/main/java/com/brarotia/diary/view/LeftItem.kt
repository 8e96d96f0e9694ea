/*
 * Row model for LeftAdapter; @Keep stops shrinking tools from removing or renaming it.
 */
package com.brarotia.diary.view

import androidx.annotation.Keep

@Keep
class LeftItem(val type: Int, var title: String, var select: Boolean) {
}
