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
    @JvmField
    var wechatAuthorId: String = ""
    @JvmField
    var wechatAuthorTitle: String = ""
    @JvmField
    var wechatAuthorSubtitle: String = ""
    @JvmField
    var wechatGzhTitle: String = ""
    @JvmField
    var wechatGzhSubtitle: String = ""
    /** Which contact entries ContactMeView shows: 1 both, 2 the author, 3 the public account, else none. */
    @JvmField
    var wechatShowType: Int = 0
}
