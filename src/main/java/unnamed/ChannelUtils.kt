package unnamed

import android.content.pm.PackageManager

/**
 * The build's distribution channel and developer mode, read from the manifest's application
 * meta-data CHANNEL_NAME and DEV_MODE (DebugPopup shows them).
 */
object ChannelUtils {
    /**
     * metaData is null when the manifest declares none, which is why the fallbacks below exist.
     */
    private fun metaData() = App.getContext().packageManager
        .getApplicationInfo(App.getContext().packageName, PackageManager.GET_META_DATA).metaData

    @JvmStatic
    fun getChannelName(): String = metaData()?.getString("CHANNEL_NAME") ?: ""

    /**
     * A missing key reads as false.
     */
    @JvmStatic
    fun getDevMode(): Boolean = metaData()?.getBoolean("DEV_MODE") ?: false
}
