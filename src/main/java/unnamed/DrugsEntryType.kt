package unnamed

/**
 * Where the medication page was opened from: the full record form or the quick record popup.
 * Sent as the "addType" extra.
 */
enum class DrugsEntryType {
    /**
     * Sent as a Serializable extra by Navigator.openDrugsAdd under the "addType" key.
     */
    FullAdd,
    SimpleAdd
}
