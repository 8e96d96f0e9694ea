// Stands in for com.androidnetworking.common.ANRequest and its GET/POST builders (Fast Android
// Networking): builds an OkHttp request, sends it on OkHttp's threads, parses the answer with Gson
// and hands the result to the listener on the main thread.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class ANRequest internal constructor(private val request: Request) {

    /** Sends the request; the answer is parsed into [type] and passed to [listener]. */
    fun <T> getAsObject(type: Class<*>, listener: ParsedRequestListener<T>) = enqueue(type, listener)

    /** As [getAsObject], for a generic answer type. */
    fun <T> getAsParsed(typeToken: TypeToken<T>, listener: ParsedRequestListener<T>) =
        enqueue(typeToken.type, listener)

    private fun <T> enqueue(type: Type, listener: ParsedRequestListener<T>) {
        // Calls go through OkHttp's dispatcher here, so its limits apply (five calls per host by
        // default). The library instead runs calls on its own executor.
        AndroidNetworking.client().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver { listener.onError(ANError(e.message, e).apply { errorDetail = "connectionError" }) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().orEmpty() }
                if (!response.isSuccessful) {
                    deliver {
                        listener.onError(ANError("HTTP ${response.code}").apply {
                            errorCode = response.code
                            errorBody = body
                            errorDetail = "responseFromServerError"
                        })
                    }
                    return
                }
                val parsed: T? = try {
                    Gson().fromJson<T>(body, type)
                } catch (e: RuntimeException) {
                    deliver { listener.onError(ANError(e.message, e).apply { errorDetail = "parseError" }) }
                    return
                }
                deliver { listener.onResponse(parsed) }
            }
        })
    }

    private fun deliver(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    class GetRequestBuilder(private val url: String) {
        private val query = LinkedHashMap<String, String>()

        fun addQueryParameter(params: Map<String, String>): GetRequestBuilder {
            query.putAll(params)
            return this
        }

        fun build(): ANRequest {
            val httpUrl = url.toHttpUrl().newBuilder()
            query.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
            return ANRequest(Request.Builder().url(httpUrl.build()).get().build())
        }
    }

    class PostRequestBuilder(private val url: String) {
        private var json: String = "{}"

        fun addJSONObjectBody(body: JSONObject?): PostRequestBuilder {
            // With no body, or a null one, this stub sends the JSON text {}. The library then
            // sends an empty form body instead.
            json = body?.toString() ?: "{}"
            return this
        }

        fun build(): ANRequest = ANRequest(
            Request.Builder().url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        )
    }
}
