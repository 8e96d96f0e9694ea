/*
 * Fixes RespWrapper's type parameter to a list of RespDrugsInfoBean records.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespDrugsInfoBeanWrapper : RespWrapper<List<RespDrugsInfoBean>>() {
}
