package unnamed

/** Where the drugs screen was opened from: the quick record popup or the full record form. */
enum class DrugsAddSource {
    SimpleAdd,
    FullAdd
}
