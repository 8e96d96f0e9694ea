package unnamed

import com.blankj.utilcode.util.AppUtils

/**
 * Facts about the installed app.
 */
object AppInfo {

    /**
     * The versionName of this app's own package.
     */
    @JvmStatic
    fun getVersionName(): String = AppUtils.getAppVersionName()
}
