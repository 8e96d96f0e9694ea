package unnamed

import androidx.annotation.Keep
import com.brarotia.diary.model.resp.RespPayConfigsBean

/**
 * The answer of pay_config, read through isSuccess() and getData(); only code 200 counts as success.
 */
@Keep
class ApiResponse {
    private var code: Int = 0
    private var msg: String = ""
    private var data: RespPayConfigsBean? = null

    /**
     * Any other code counts as failure, including the 0 left when the field is absent.
     */
    fun isSuccess(): Boolean = code == 200

    fun getData(): RespPayConfigsBean? = data
}
