package unnamed

enum class MembershipType(val type: String, val title: String) {
    //季度会员
    Quarter("quarter", "季度会员"),

    //年度会员
    Year("year", "年度会员"),

    //终身会员
    Lifetime("lifetime", "终身会员");

    /** The plan's name shown on its card. */
    fun label(): String = title

    companion object {
        fun fromType(type: String?): MembershipType {
            // A null or unrecognised type string falls back to Quarter instead of failing.
            return values().find { it.type == type } ?: Quarter
        }
    }
}
