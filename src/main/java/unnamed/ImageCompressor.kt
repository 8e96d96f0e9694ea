/*
 * Compresses an image file to JPEG at half its original width and height and hands the result to a
 * callback. The work runs in a GlobalScope coroutine started on the main dispatcher, with the
 * library's compression on Dispatchers.IO, so compress returns before the file is ready.
 */
package unnamed

import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageCompressor {
    @JvmStatic
    fun compress(compressFile: File, callback: ResultConsumer<File>) {
        val bounds = ImageUtils.getBounds(compressFile)
        // Both sides are halved and truncated, so a 4000x3000 source gives 2000x1500.
        val newWidth = (bounds.width() * 0.5f).toInt()
        val newHeight = (bounds.height() * 0.5f).toInt()

        DebugLog.log(
            "CompressorUtil.compressV2 oldWidth=" + bounds.width() + ",oldHeight=" + bounds.height() + ",newWidth=" + newWidth + ",newHeight=" + newHeight
        )
        GlobalScope.launch(Dispatchers.Main) {
            val targetFile = Compressor.compress(
                ActivityTracker.currentContext(),
                compressFile,
                Dispatchers.IO
            ) {
                format = Bitmap.CompressFormat.JPEG
                resolution(newWidth, newHeight)
                // Asks the library to keep the output file near 100 * 1024 bytes.
                size(
                    100 * 1024L,
                    100,
                    100
                )
            }
            withContext(Dispatchers.Main) {
                // --> updates UI
                val bounds = ImageUtils.getBounds(targetFile)
                DebugLog.log("CompressorUtil.compressV2 compressedImageFile=${targetFile.absolutePath},size=${targetFile.length()/1024f}kb,genWidth=${bounds.width()},genHeight=${bounds.height()}")
                // Reached only after Compressor.compress returns normally, and it runs on the main
                // thread; if compression throws, the callback is not called.
                callback.accept(targetFile)
            }
        }
    }

}
