/*
 * Builds and sends multipart uploads. RequestFactory.create returns a MultipartRequest that
 * collects file parts, text fields and headers. send turns these into one form body and enqueues
 * it on ApiClient's OkHttp client. The body is wrapped so that each chunk OkHttp writes posts a
 * progress update. The response text, or the failure text, goes to the result listener, and both
 * listeners run on the main thread through one Handler. send reads the parts and headers when it
 * is called; the listeners are looked up only as each progress update or result runs on the main
 * thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Makes multipart upload requests. */
object RequestFactory {
    @JvmStatic
    fun create(method: RequestMethod, url: String): MultipartRequest = MultipartRequest(method, url)
}

/**
 * A multipart request: file parts, then text fields, and headers. send() posts it through
 * ApiClient's client; progress and the answer's text (or the error) arrive on the main thread.
 */
class MultipartRequest(private val method: RequestMethod, private val url: String) {
    private val files = mutableListOf<FilePart>()
    private val params = mutableListOf<FormPart<String, Any?>>()
    private val headers = LinkedHashMap<String, String>()
    private var progressListener: ((Long, Long) -> Unit)? = null
    private var resultListener: ((String?) -> Unit)? = null
    /**
     * Created on the main looper, so every listener call is posted there, whichever thread OkHttp
     * uses.
     */
    private val main = Handler(Looper.getMainLooper())

    fun addPart(part: FilePart) {
        files.add(part)
    }

    fun addParams(parts: List<FormPart<String, Any?>>) {
        params.addAll(parts)
    }

    fun headers(): MutableMap<String, String> = headers

    fun setProgressListener(listener: (readBytes: Long, totalBytes: Long) -> Unit) {
        progressListener = listener
    }

    fun setResultListener(listener: (result: String?) -> Unit) {
        resultListener = listener
    }

    fun send() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach {
            // Every file is sent as application/octet-stream, whatever its kind, under the part's
            // own field name and file name.
            body.addFormDataPart(it.name, it.fileName, it.file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        // A null value becomes an empty field rather than the text "null".
        params.forEach { body.addFormDataPart(it.name, it.value?.toString() ?: "") }
        // The enum constant's name is the HTTP verb, so POST here.
        val request = Request.Builder().url(url).method(method.name, CountingBody(body.build()))
        headers.forEach { (k, v) -> request.header(k, v) }
        ApiClient.okHttpClient.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure reaches the result listener as the exception's text, so
                // callers get a string on failure just as on success.
                main.post { resultListener?.invoke(e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body has been read, still on OkHttp's thread,
                // before the text is posted.
                val text = response.use { it.body?.string() }
                main.post { resultListener?.invoke(text) }
            }
        })
    }

    /** Passes the body through while counting the bytes written. */
    private inner class CountingBody(private val delegate: RequestBody) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // total may be -1 when the body's length is unknown, and it is passed on as is.
            val total = contentLength()
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    // Copied to a val so the posted lambda sees this chunk's running count rather
                    // than a later one.
                    val now = written
                    main.post { progressListener?.invoke(now, total) }
                }
            }.buffer()
            delegate.writeTo(counting)
            // The buffered wrapper holds bytes until it is flushed; without this, the tail of the
            // body could stay in the buffer.
            counting.flush()
        }
    }
}
