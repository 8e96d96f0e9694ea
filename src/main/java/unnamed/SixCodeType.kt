package unnamed

/** The three six-code reports of the admin screens; SixCodeActivity gets one as its "sixCodeType" extra. */
enum class SixCodeType(private val title: String) {
    /**
     * label() gives the toolbar title set here.
     */
    Latest("最新一期"),

    Month("本月统计"),

    History("历史记录");

    /** The report's title in the toolbar. */
    fun label(): String = title
}
