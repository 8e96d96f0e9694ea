package unnamed

import org.threeten.bp.LocalDate

/**
 * Today's date as the year view compares against it.
 */
class AppSettings private constructor() {
    /**
     * Each call reads the clock in the default time zone, so values from separate calls can
     * straddle midnight.
     */
    fun currentYear(): Int = LocalDate.now().year

    fun currentMonth(): Int = LocalDate.now().monthValue

    fun currentDay(): Int = LocalDate.now().dayOfMonth

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun instance(): AppSettings = INSTANCE
    }
}
