package unnamed

/**
 * Where the medication page was opened from: the full record form or the quick record popup.
 * Sent as the "addType" extra; also reached as DrugsAddSource and AddType through import aliases.
 */
enum class DrugsEntryType {
    FullAdd,
    SimpleAdd
}
