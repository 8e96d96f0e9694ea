/*
 * Delivers the parsed response to the optional callback's onSuccess and any ANError to its
 * onError; if the callback is null, both events are discarded.
 */
package unnamed

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class RegisterSaveListener<T : Any>(private val callback: ApiCallback<T>?) :
    ParsedRequestListener<T> {

    override fun onResponse(response: T?) {
        callback?.onSuccess(response as T)
    }

    override fun onError(error: ANError?) {
        callback?.onError(error)
    }

}
