package unnamed

import com.brarotia.diary.db.rerecod.RecordEntity
import java.math.BigDecimal

/** A number's text without trailing zeros, e.g. "10.00" as "10" and "2.50" as "2.5"; other text stays as it is. */
fun String?.formatNum(): String {
    // Null gives "", and text that is not a number is returned as given, including its spaces.
    val number = this?.trim()?.toBigDecimalOrNull() ?: return this ?: ""
    // Zero is answered directly, so "0.00" gives "0".
    if (number.compareTo(BigDecimal.ZERO) == 0) return "0"
    return number.stripTrailingZeros().toPlainString()
}

fun String.containsText(text: String): Boolean = contains(text)

fun String.splitText(delimiter: String): List<String> = split(delimiter)

/** The records newest day first, so the first one holding drugs is the most recent. */
fun List<RecordEntity>.rearranged(): List<RecordEntity> =
    sortedByDescending { it.year * 10000 + it.month * 100 + it.day }
