// Stands in for com.androidnetworking.interfaces.ParsedRequestListener (Fast Android Networking):
// receives the answer parsed into an object, or the error, on the main thread.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface ParsedRequestListener<T> {
    fun onResponse(response: T?)

    fun onError(error: ANError?)
}
