// Stands in for the Compressor library (id.zelory.compressor, not served):
// compress(context, file, dispatcher) { format; resolution(w, h); size(bytes, step, tries) }
// scales the image down and lowers JPEG/PNG/WEBP quality until the file fits the limit.
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object Compressor {
    class Compression {
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        internal var width = 0
        internal var height = 0
        internal var maxBytes = Long.MAX_VALUE
        internal var stepSize = 10
        internal var maxIteration = 10

        /** The size the image is scaled to (0 keeps the size). */
        fun resolution(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        /** Quality drops by stepSize (down to 10) until the file is at most maxBytes, at most maxIteration times. */
        fun size(maxBytes: Long, stepSize: Int, maxIteration: Int) {
            this.maxBytes = maxBytes
            this.stepSize = stepSize
            this.maxIteration = maxIteration
        }
    }

    /** Writes the compressed copy into the app's cache (compressor/) and returns it. */
    suspend fun compress(context: Context, file: File, dispatcher: CoroutineContext, block: Compression.() -> Unit): File =
        withContext(dispatcher) {
            val settings = Compression().apply(block)
            var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@withContext file
            if (settings.width > 0 && settings.height > 0) {
                // Stretches to exactly width × height; the library subsamples and keeps the aspect
                // ratio.
                bitmap = Bitmap.createScaledBitmap(bitmap, settings.width, settings.height, true)
            }
            val dir = File(context.cacheDir, "compressor").apply { mkdirs() }
            val target = File(dir, file.nameWithoutExtension + "." + extension(settings.format))
            var quality = 80
            var tries = 0
            while (true) {
                target.outputStream().use { bitmap.compress(settings.format, quality, it) }
                if (target.length() <= settings.maxBytes || tries >= settings.maxIteration || quality <= 10) break
                quality = maxOf(quality - settings.stepSize, 10)
                tries++
            }
            target
        }

    private fun extension(format: Bitmap.CompressFormat) = when (format) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.JPEG -> "jpg"
        else -> "webp"
    }
}
