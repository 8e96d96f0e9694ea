/*
 * Holds a month summary. Every field, including the total list, starts null, and @Keep stops code
 * shrinking from renaming them.
 */
package com.brarotia.diary.activitys.sixcode

import androidx.annotation.Keep

@Keep
class SixCodeMonthDataWrapper constructor() {
    var queryMonth: String? = null
    var singleList: String? = null
    var doubleList: String? = null
    var singleCount: String? = null
    var doubleCount: String? = null
    var total: List<String>? = null
}
