// Part of the backend stand-in (StubServer): the admin six-code reports (/sixcode/codes/...), draws
// worked out from the draw date, so the same day always gives the same numbers.
package server

import java.time.LocalDate
import java.util.Random

object SixCodes {
    private val zodiacs = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private val waves = listOf("红波", "蓝波", "绿波")

    /** The last [count] draws, newest first, one every other day. */
    fun draws(count: Int): List<Map<String, String>> = (0 until count).map { i ->
        val day = LocalDate.now().minusDays(2L * i)
        val r = Random(day.toEpochDay())
        val numbers = (1..49).shuffled(r).take(7)
        mapOf(
            "expect" to "%d%03d".format(day.year, day.dayOfYear / 2 + 1),
            "openCode" to numbers.joinToString(","),
            "zodiac" to numbers.joinToString(",") { zodiacs[it % 12] },
            "openTime" to "$day 21:30:00",
            "wave" to numbers.joinToString(",") { waves[it % 3] }
        )
    }

    fun month(): Map<String, Any> {
        val firsts = draws(15).filter { it["openTime"]!!.startsWith(LocalDate.now().toString().take(7)) }
            .map { it["openCode"]!!.substringBefore(",").toInt() }
        val singles = firsts.filter { it % 2 == 1 }
        val doubles = firsts.filter { it % 2 == 0 }
        return mapOf(
            "queryMonth" to LocalDate.now().toString().take(7),
            "singleList" to singles.joinToString(","), "doubleList" to doubles.joinToString(","),
            "singleCount" to singles.size.toString(), "doubleCount" to doubles.size.toString(),
            "total" to firsts.map { it.toString() }
        )
    }
}
