/*
 * Holds one result's fields. Each starts null, and @Keep stops code shrinking from renaming them.
 */
package com.brarotia.diary.activitys.sixcode

import androidx.annotation.Keep

@Keep
class SixCodeHistoryDataWrapperItem constructor() {
    var expect: String? = null
    var openCode: String? = null
    var zodiac: String? = null
    var openTime: String? = null
    var wave: String? = null
}
