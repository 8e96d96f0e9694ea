package com.brarotia.diary.beans

import androidx.annotation.Keep

/**
 * 选择药物后的记录
 */

@Keep
class SelectDrugsItem {
}
