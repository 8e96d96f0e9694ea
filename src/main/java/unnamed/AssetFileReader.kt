package unnamed

import android.content.res.AssetManager

/**
 * Text files shipped in the app's assets.
 */
object AssetFileReader {
    /** The whole asset at [path] read as UTF-8 text. */
    @JvmStatic
    fun readString(assets: AssetManager, path: String): String =
        assets.open(path).use { it.readBytes().toString(Charsets.UTF_8) }
}
