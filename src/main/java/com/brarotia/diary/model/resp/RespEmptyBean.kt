/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespEmptyBean {
}
