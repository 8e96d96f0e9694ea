package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** A plan's price per day as shown on its card: two decimals, rounded up so it is never understated. */
object DailyPriceCalculator {
    /**
     * Starting from the text avoids float error being rounded up: 0.3f gives "0.30", not "0.31".
     */
    @JvmStatic
    fun calculate(perDay: Float): String =
        BigDecimal(perDay.toString()).setScale(2, RoundingMode.UP).toPlainString()
}
