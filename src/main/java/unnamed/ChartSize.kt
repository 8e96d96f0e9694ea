package unnamed

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * The width of one day's column in the charts: seven fill the screen width less 60dp.
 */
object ChartSize {
    /**
     * For example, a 1080px screen at 3x density gives (1080 - 180) / 7 = 128px; the remainder is
     * dropped.
     */
    @JvmStatic
    fun width(): Int = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)) / 7
}
