package unnamed

/**
 * The kind of a stored record (tb_record.record_type): a quick record holds the sleep feel and
 * drugs only, a full record the whole night.
 */
enum class RecordType(val value: Int, val desc: String) {
    /**
     * value is what record_type stores, so renumbering breaks saved rows.
     */
    SimpleRecord(1, "简单记录"),

    FullRecord(2, "完整记录")
}
