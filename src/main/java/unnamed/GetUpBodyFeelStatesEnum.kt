package unnamed

import com.brarotia.diary.R

/**
 * How the body felt after getting up (RecordEntity.getup_body_feel_status): code, text and icon.
 */
enum class GetUpBodyFeelStatesEnum(val status: Int, val text: String, val icon: Int) {
    /**
     * The status codes are stored in records, so changing one makes old records read as another
     * feel or as General.
     */
    VeryGood(1, "精力充沛", R.drawable.ic_body_very_good),
    General(2, "一般", R.drawable.ic_body_general),
    Poor(3, "疲惫", R.drawable.ic_body_poor),
    VeryVeryPoor(4, "非常疲惫", R.drawable.ic_body_very_very_poor);

    fun iconRes(): Int = icon

    companion object {
        /** The feel of a stored code; an unset or unknown code reads as General. */
        @JvmStatic
        fun from(status: Int?): GetUpBodyFeelStatesEnum = values().firstOrNull { it.status == status } ?: General

        /** The feel shown by an icon; an unknown icon reads as General. */
        @JvmStatic
        fun of(icon: Int?): GetUpBodyFeelStatesEnum = values().firstOrNull { it.icon == icon } ?: General
    }
}
