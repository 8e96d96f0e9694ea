// Stands in for com.androidnetworking.error.ANError (Fast Android Networking): the failure of a
// request, carrying the HTTP code and body when the server answered, or the cause when it did not.
package com.androidnetworking.error

class ANError(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The HTTP status, 0 when no answer came. */
    var errorCode: Int = 0

    /** The answer's body text, when the server answered with an error status. */
    var errorBody: String? = null

    /** "connectionError", "responseFromServerError" or "parseError", as the library names them. */
    var errorDetail: String? = null
}
