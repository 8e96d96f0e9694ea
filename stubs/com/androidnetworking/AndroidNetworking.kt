// Stands in for com.androidnetworking.AndroidNetworking (Fast Android Networking): the entry point
// that starts GET and POST request builders over one shared OkHttp client.
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest
import okhttp3.OkHttpClient

object AndroidNetworking {
    private var okHttpClient: OkHttpClient = OkHttpClient()

    /** Sets the OkHttp client every later request goes through (its interceptors, timeouts). */
    @JvmStatic
    fun initialize(context: Context?, client: OkHttpClient) {
        okHttpClient = client
    }

    internal fun client(): OkHttpClient = okHttpClient

    @JvmStatic
    fun get(url: String): ANRequest.GetRequestBuilder = ANRequest.GetRequestBuilder(url)

    @JvmStatic
    fun post(url: String): ANRequest.PostRequestBuilder = ANRequest.PostRequestBuilder(url)
}
