package unnamed

import com.blankj.utilcode.util.AppUtils

/**
 * The headers every request carries: the signed-in user's id (0 when signed out) and the app version.
 */
object HeaderStore {
    @JvmStatic
    fun headers(): Map<String, String?> = linkedMapOf(
        "userId" to UserSession.getUserId().toString(),
        "platform" to "android",
        "versionCode" to AppUtils.getAppVersionCode().toString(),
    )
}
