package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.brarotia.diary.R
import com.brarotia.diary.beans.SleepFeelStatus
import com.google.gson.reflect.TypeToken

/**
 * How the night's sleep felt (RecordEntity.sleep_feel_status): the code stored, its text, its icon
 * and its default calendar colour. The colours screen saves the user's colours as the JSON of a
 * SleepFeelStatus list under SLEEP_FEEL_STATUS_JSON.
 */
enum class SleepFeelStatusEnum(val status: Int, val text: String, val icon: Int, val defaultColorHex: String) {
    /**
     * status is stored in records, so renumbering misreads saved rows. Colour hex strings must
     * parse with Color.parseColor.
     */
    VeryGood(1, "非常好", R.drawable.ic_feel_very_good, "#4CAF50"),
    Good(2, "好", R.drawable.ic_feel_good, "#8BC34A"),
    General(3, "一般", R.drawable.ic_feel_general, "#FFC107"),
    Poor(4, "差", R.drawable.ic_feel_poor, "#FF9800"),
    VeryPoor(5, "很差", R.drawable.ic_feel_very_poor, "#F44336"),
    Insomnia(6, "失眠:没睡着", R.drawable.ic_feel_insomnia, "#7E57C2");

    fun iconRes(): Int = icon

    companion object {
        /** The feel of a stored code; an unset or unknown code reads as General. */
        @JvmStatic
        fun from(status: Int?): SleepFeelStatusEnum = values().firstOrNull { it.status == status } ?: General

        /** A night that felt very good had no night waking to record. */
        @JvmStatic
        fun isNoSleepBreak(status: Int): Boolean = status == VeryGood.status

        /** Every feel with the colour the user chose for it (or its default), for lists and pickers. */
        @JvmStatic
        fun all(): MutableList<SleepFeelStatus> {
            // Unset or unreadable JSON yields no saved colours, so every feel falls back to its
            // default.
            val saved = runCatching {
                val type = object : TypeToken<List<SleepFeelStatus>>() {}.type
                GsonUtils.fromJson<List<SleepFeelStatus>>(SpUtils.getString("SLEEP_FEEL_STATUS_JSON"), type)
            }.getOrNull().orEmpty().associate { it.status to it.colorHex }
            // Saved colours for codes outside the enum are dropped; the list follows enum order.
            return values().map { SleepFeelStatus(saved[it.status] ?: it.defaultColorHex, it) }.toMutableList()
        }
    }
}
