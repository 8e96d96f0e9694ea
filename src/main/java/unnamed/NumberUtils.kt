package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Numbers and prices as the screens show them.
 */
object NumberUtils {

    /** Rounds half up to the given decimals, e.g. 0.9375 to 0.94. */
    @JvmStatic
    @JvmOverloads
    fun roundDecimal(value: Float, scale: Int = 2): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    /** Rounds half up to two decimals. */
    @JvmStatic
    fun round(value: Float): Float = roundDecimal(value)

    /** A price without trailing zeros, e.g. 98.0 as "98" and 9.90 as "9.9". */
    @JvmStatic
    fun format(price: Float): String =
        BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** Two digits, e.g. 7 as "07". */
    @JvmStatic
    fun twoDigits(value: Int): String = String.format("%02d", value)

    /** The number in the text, or 0 when it holds none. */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /** The number in the text, or 0 when it holds none. */
    @JvmStatic
    fun toFloat(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f
}
