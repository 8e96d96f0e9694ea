package unnamed

import android.widget.ImageView

/**
 * The right icon of a record form row: once the row holds a value, its arrow is sized to
 * [width] x [height] pixels (0 x 0 hides it and lets the value text reach the edge).
 */
object RightIconUtil {
    @JvmStatic
    fun refresh(icon: ImageView, width: Int, height: Int) {
        // Without layout params nothing changes.
        val params = icon.layoutParams ?: return
        params.width = width
        params.height = height
        // Params are reassigned because changing their fields alone does not request a new layout.
        icon.layoutParams = params
    }
}
