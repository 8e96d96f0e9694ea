package unnamed

import com.brarotia.diary.R

/**
 * The server's address. DebugPopup picks one of two settings under DEBUG_KEY_API_URL: "https" takes
 * api_base_url_https, anything else (and no choice) takes api_base_url_test (res/values/net.xml).
 */
object ApiHost {
    @JvmStatic
    fun baseUrl(): String {
        // Only the prefix counts: any saved value beginning with "https" selects the https
        // address.
        val res = if (SpUtils.getString("DEBUG_KEY_API_URL").startsWith("https")) {
            R.string.api_base_url_https
        } else {
            R.string.api_base_url_test
        }
        // Trailing slashes are dropped, so a path starting with "/" joins with exactly one slash.
        return App.getContext().getString(res).trimEnd('/')
    }

    /** The full URL of a server path such as "/sleepdiary/api/v1/app_config". */
    @JvmStatic
    fun url(path: String): String = baseUrl() + path
}
