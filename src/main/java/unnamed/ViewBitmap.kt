package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ScrollView
import com.blankj.utilcode.util.ScreenUtils

/**
 * The view drawn into a new bitmap at its full content height (a ScrollView's whole child, not
 * just the part on screen), so views kept hidden for capture can be saved too.
 */
val View.asBitmap: Bitmap
    get() {
        val target = if (this is ScrollView && childCount > 0) getChildAt(0) else this
        // A view not laid out yet has width 0, so the screen width is used instead.
        val width = if (width > 0) width else ScreenUtils.getScreenWidth()
        // Exact width and unbounded height, so the view takes all the height its content needs.
        target.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        target.layout(0, 0, target.measuredWidth, target.measuredHeight)
        // At least 1×1, since createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(
            target.measuredWidth.coerceAtLeast(1), target.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // This view's own background is drawn first, under the measured target.
        background?.draw(canvas)
        target.draw(canvas)
        return bitmap
    }
