package unnamed

import android.graphics.BitmapFactory
import android.graphics.Rect
import java.io.File

/** Image facts read without decoding the pixels. */
object ImageUtils {
    /** The image's size as a Rect from (0, 0); empty when the file is no image. */
    @JvmStatic
    fun getBounds(file: File): Rect {
        // Only outWidth and outHeight are filled; no bitmap is made.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        // A failed decode leaves -1 in both fields; clamping them to 0 gives an empty Rect.
        return Rect(0, 0, maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
