package unnamed

import com.blankj.utilcode.util.GsonUtils
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONArray
import org.json.JSONObject

/**
 * The AI chat client. openEventSource opens a server-sent-event stream; sendMessages posts the
 * conversation, and the answer comes on the stream last opened, as several events each holding a
 * ChatMessage JSON chunk, then one with empty content that ends the answer.
 */
object ChatApi {
    /** Names the stream last opened, so the server answers on it. */
    @Volatile
    private var streamId = UUID.randomUUID().toString()

    /** No read timeout: the stream stays open between answers. */
    private val client = ApiClient.okHttpClient.newBuilder().readTimeout(0, TimeUnit.SECONDS).build()

    @JvmStatic
    fun openEventSource(listener: EventSourceListener): EventSource {
        // A new id for every stream, so later sendMessages calls target this stream and not an
        // older one still open.
        streamId = UUID.randomUUID().toString()
        val request = Request.Builder()
            .url(ApiHost.url("/sleepdiary/api/v1/chat/stream?streamId=$streamId"))
            .header("Accept", "text/event-stream")
            .build()
        // Connecting starts as soon as the source is created; close it through the returned
        // EventSource.
        return EventSources.createFactory(client).newEventSource(request, listener)
    }

    /** Posts the messages (each with role and content) to be answered on the open stream. */
    @JvmStatic
    fun sendMessages(messages: List<*>, callback: Callback) {
        val body = JSONObject()
            .put("streamId", streamId)
            .put("messages", JSONArray(GsonUtils.toJson(messages)))
        val request = Request.Builder()
            .url(ApiHost.url("/sleepdiary/api/v1/chat/send"))
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // The callback runs on OkHttp's threads, not on the main thread.
        client.newCall(request).enqueue(callback)
    }

    /** A callback for sendMessages that only logs: the answer itself comes on the stream. */
    @JvmStatic
    fun callback(): Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            DebugLog.log("chat send failed: $e")
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is closed unread, since only the status code is of interest.
            response.use { DebugLog.log("chat send code=${it.code}") }
        }
    }
}
