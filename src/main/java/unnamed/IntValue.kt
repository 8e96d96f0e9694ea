package unnamed

/** The text as a whole number; null, empty or not a number gives 0. */
fun String?.toIntValue(): Int = this?.trim()?.toIntOrNull() ?: 0
