package unnamed

import android.graphics.BitmapFactory
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import com.brarotia.diary.R
import java.io.File
import java.util.concurrent.Executors

/**
 * Loads a picture (an http(s) url or a file path) into an ImageView off the main thread; an empty
 * source leaves the view as it is. The view's tag remembers the source, so a recycled row shows only
 * its latest picture.
 */
object ImageLoader {
    /**
     * One client and two worker threads are shared by all loads, so at most two pictures decode at
     * once.
     */
    private val client = OkHttpClient()
    private val executor = Executors.newFixedThreadPool(2)

    @JvmStatic
    fun load(source: String?, view: ImageView?) {
        if (source.isNullOrEmpty() || view == null) return
        // The tag is set before the work starts, so a later load on the same view replaces this
        // source as the wanted one.
        view.setTag(R.id.vImage, source)
        executor.execute {
            // Network, read or decode failures, and data that is not an image, leave the view
            // unchanged.
            val bitmap = runCatching {
                if (source.startsWith("http")) {
                    client.newCall(Request.Builder().url(source).build()).execute().use { response ->
                        response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    }
                } else BitmapFactory.decodeFile(File(source).path)
            }.getOrNull() ?: return@execute
            // Views may only be changed on the main thread. The tag check drops a picture the view
            // no longer wants.
            view.post { if (view.getTag(R.id.vImage) == source) view.setImageBitmap(bitmap) }
        }
    }
}
