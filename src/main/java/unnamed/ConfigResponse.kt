package unnamed

import androidx.annotation.Keep
import com.brarotia.diary.model.resp.RespAppConfigsBean
import com.brarotia.diary.model.resp.RespWrapper

/**
 * The answer of app_config: the contact settings in the common envelope.
 */
@Keep
class ConfigResponse : RespWrapper<RespAppConfigsBean>()
