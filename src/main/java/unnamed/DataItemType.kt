package unnamed

/**
 * The row layout of a RecordEntity in the record list: a stored record, or the placeholder row of
 * a day without one.
 */
enum class DataItemType(val value: Int) {
    /**
     * The two values must stay distinct, since they tell the row kinds apart.
     */
    NormalData(0),

    EmptyData(1)
}
