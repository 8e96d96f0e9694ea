package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shows an image from a local path or an http(s) address in an ImageView. Reading happens off the
 * main thread; the view gets the bitmap on the main thread unless another load has since been asked
 * of it.
 */
object ImageLoader {
    private val io = Executors.newFixedThreadPool(2)
    private val main = Handler(Looper.getMainLooper())
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun load(source: String?, view: ImageView?) {
        view ?: return
        if (source.isNullOrEmpty()) return
        view.tag = source
        io.execute {
            val bitmap = runCatching { decode(source) }.getOrNull() ?: return@execute
            main.post { if (view.tag == source) view.setImageBitmap(bitmap) }
        }
    }

    /** Decodes the image, halving its size until both sides fit 1080 pixels. */
    private fun decode(source: String): Bitmap? {
        val bytes = if (source.startsWith("http")) {
            client.newCall(Request.Builder().url(source).build()).execute().use { it.body?.bytes() }
        } else {
            java.io.File(source.removePrefix("file://")).readBytes()
        } ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (bounds.outWidth / sample > 1080 || bounds.outHeight / sample > 1080) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
