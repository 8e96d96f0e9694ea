package unnamed

import com.androidnetworking.error.ANError
import com.brarotia.diary.model.resp.RespAppConfigsBean

/**
 * The app's contact settings from app_config, asked for when the app starts. config() answers the
 * last one received (empty until then); after a failed request the next read asks again.
 */
object AppConfig {
    private var current = RespAppConfigsBean()
    private var requested = false

    @JvmStatic
    fun config(): RespAppConfigsBean {
        if (!requested) {
            // This is set before the request goes out, so reads while it is pending do not send it
            // again.
            requested = true
            refresh()
        }
        return current
    }

    @JvmStatic
    fun refresh() {
        SleepDiaryApi.getAppConfig(HashMap(), object : ApiCallback<ConfigResponse>() {
            override fun onSuccess(response: ConfigResponse) {
                // An answer without data keeps the previous settings.
                response.data?.let { current = it }
            }

            override fun onError(anError: ANError?) {
                // Lets the next config() call send the request again.
                requested = false
            }
        })
    }
}
