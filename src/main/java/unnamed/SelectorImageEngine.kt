/*
 * Adapts the picture selector's image loading to ImageLoader. Each load call, whether for a
 * thumbnail, a sized preview, an album cover or a grid cell, passes only the url and the view to
 * ImageLoader.load.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/** The picture selector's image engine: thumbnails and previews go through ImageLoader. */
class SelectorImageEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) = ImageLoader.load(url, imageView)
    /**
     * maxWidth and maxHeight are not passed on, so the size is left to ImageLoader.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
        ImageLoader.load(url, imageView)
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = ImageLoader.load(url, imageView)
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = ImageLoader.load(url, imageView)
    /**
     * Pause and resume do nothing, so loads keep running while the selector asks them to stop.
     */
    override fun pauseRequests(context: Context) {}
    override fun resumeRequests(context: Context) {}

    companion object {
        @JvmStatic
        fun createEngine(): SelectorImageEngine = SelectorImageEngine()
    }
}
