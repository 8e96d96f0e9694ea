package com.brarotia.diary.model.resp

import androidx.annotation.Keep

/**
 * Server-supplied contact settings; each field falls back to an empty string when absent.
 */
@Keep
class RespAppConfigsBean {
    @JvmField
    var wechatQrcodeUrl: String = ""
    @JvmField
    var wechatId: String = ""
    @JvmField
    var wechatQrcodeDes: String = ""
}
