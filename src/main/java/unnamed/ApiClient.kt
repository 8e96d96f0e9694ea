package unnamed

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.brarotia.diary.model.resp.RespDrugsInfoBeanWrapper
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient

/**
 * GET requests whose answer type is the callback's own type argument, and the OkHttp client that
 * adds HeaderStore's headers to every request.
 */
class ApiClient {

    /** GETs a server path with the given query; the answer is parsed into the handler's type. */
    fun <T> get(path: String, params: Map<String, String>, handler: ApiCallback<T>) {
        // The token is built from the handler's runtime type because T itself is erased here. The
        // cast only restores the compile-time type.
        @Suppress("UNCHECKED_CAST")
        val type = TypeToken.get(handler.responseType()) as TypeToken<T>
        // The base URL is read again on every call, so a host chosen in DebugPopup applies from
        // the next request on.
        AndroidNetworking.get(ApiHost.url(path))
            .addQueryParameter(params)
            .build()
            .getAsParsed(type, object : ParsedRequestListener<T> {
                override fun onResponse(response: T?) {
                    @Suppress("UNCHECKED_CAST")
                    handler.onSuccess(response as T)
                }

                // Network and parse failures both reach the handler unchanged.
                override fun onError(error: ANError?) {
                    handler.onError(error)
                }
            })
    }

    /** The VIP prices; each value is sent as its text. */
    fun getPayConfigs(params: Map<String, Any>, callback: ApiCallback<ApiResponse>) {
        get("/sleepdiary/api/v1/pay_config", params.mapValues { it.value.toString() }, callback)
    }

    /** The drug catalogue. */
    fun fetchDrugsInfo(params: Map<String, String>, callback: ApiCallback<RespDrugsInfoBeanWrapper>) {
        get("/sleepdiary/api/v1/drugs_info", params, callback)
    }

    companion object {
        @JvmStatic
        val instance = ApiClient()

        /** Every request goes out with HeaderStore's headers; a null value is sent empty. */
        @JvmStatic
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // header() replaces any value of that name already on the request instead of
                // adding a second one.
                HeaderStore.headers().forEach { (key, value) -> builder.header(key, value ?: "") }
                chain.proceed(builder.build())
            }
            .build()
    }
}
