/*
 * Server app version info: version code, forced-upgrade value, download URL and upgrade notes.
 */
package com.brarotia.diary.model.resp

import androidx.annotation.Keep

@Keep
class RespVersionBean {
    @JvmField
    var server_version_code: Int = 0

    //是否强制更新
    @JvmField
    var force_upgrade: Long = 0
    @JvmField
    var download_url: String = ""
    @JvmField
    var upgrade_text: String = ""
}
