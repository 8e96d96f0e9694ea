/*
 * Carries a public key string from the server, empty by default.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespPublicKeyBean {
    var public_key: String = ""
}
