package unnamed

import com.brarotia.diary.beans.SleepFeelStatus

/**
 * The status colours of the colours screen; SleepFeelStatusEnum reads and keeps them (SLEEP_FEEL_STATUS_JSON).
 */
object ColorStatusManager {
    /** Every feel with its saved colour, or its default. */
    fun getStatusList(): MutableList<SleepFeelStatus> = SleepFeelStatusEnum.all()

    /** Every feel with its default colour. */
    fun getDefaultStatusList(): MutableList<SleepFeelStatus> =
        SleepFeelStatusEnum.values().map { SleepFeelStatus(it.defaultColorHex, it) }.toMutableList()
}
