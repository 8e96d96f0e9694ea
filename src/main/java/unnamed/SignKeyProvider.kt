package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.brarotia.diary.beans.SignKey
import com.brarotia.diary.model.resp.RespPublicKeyBeanWrapper
import com.androidnetworking.error.ANError

/**
 * Asks the server for the key that encrypts passwords: public_key carries the JSON of a SignKey
 * (aes_key, aes_salt). The callback gets null when the request fails or the key is unreadable.
 */
object SignKeyProvider {
    @JvmStatic
    fun fetch(callback: (SignKey?) -> Unit) {
        SleepDiaryApi.getPublicKey(object : ApiCallback<RespPublicKeyBeanWrapper>() {
            override fun onSuccess(response: RespPublicKeyBeanWrapper) {
                val key = try {
                    // A malformed public_key throws inside Gson; that is caught and turned into
                    // null.
                    GsonUtils.fromJson(response.data?.public_key, SignKey::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                // A key is passed on only when the answer is a success and aes_key is non-empty;
                // otherwise the callback gets null.
                callback(key?.takeIf { response.isSuccess && it.aes_key.isNotEmpty() })
            }

            override fun onError(anError: ANError?) {
                callback(null)
            }
        })
    }
}
