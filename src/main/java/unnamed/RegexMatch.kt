/*
 * Kotlin helpers over java.util.regex that turn a successful find or full match into a TextMatch,
 * or null on failure, and report a group's span as an IndexRange.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

fun Matcher.findNext(
    start: Int,
    value: CharSequence,
): TextMatch? = findFrom(value = value, start = start)

fun Matcher.matchAll(value: CharSequence): TextMatch? = matchFull(value)

fun MatchResult.groupRangeAt(index: Int): IndexRange = groupRange(index)

fun Matcher.findFrom(
    start: Int,
    value: CharSequence
): TextMatch? {
    // find(start) resets the matcher first, so earlier matches do not affect this search.
    if (!find(start)) return null
    return MatcherTextMatch(this, value)
}

fun Matcher.matchFull(value: CharSequence): TextMatch? {
    if (!matches()) return null
    return MatcherTextMatch(this, value)
}

fun MatchResult.groupRange(index: Int): IndexRange =
    RangeUtils.until(start(index), end(index))
