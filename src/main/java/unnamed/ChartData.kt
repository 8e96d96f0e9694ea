package unnamed

import androidx.annotation.Keep

/**
 * What the developer chart page draws (functionInJs): a title and points (label, value); a new
 * one has no points, so the page draws an empty chart under the title.
 */
@Keep
class ChartData {
    var title: String = "近7天睡眠效率"
    var labels: List<String> = emptyList()
    var values: List<Float> = emptyList()
}
