/*
 * Carries the order identifier returned by the server, empty by default.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespOrderInfoBean {
    var order_id: String = ""
}
