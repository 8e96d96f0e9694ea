package unnamed

import com.brarotia.diary.model.resp.RespAppConfigsBean

/**
 * The app's contact settings from app_config. config() answers the last one received (empty until
 * then) and asks the server again the first time it is read.
 */
object AppConfig {
    private var current = RespAppConfigsBean()
    private var requested = false

    @JvmStatic
    fun config(): RespAppConfigsBean {
        if (!requested) {
            requested = true
            refresh()
        }
        return current
    }

    @JvmStatic
    fun refresh() {
        SleepDiaryApi.getAppConfig(HashMap(), object : ApiCallback<ConfigResponse>() {
            override fun onSuccess(response: ConfigResponse) {
                response.data?.let { current = it }
            }
        })
    }
}
