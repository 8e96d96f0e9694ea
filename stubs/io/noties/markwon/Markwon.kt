// Stands in for io.noties.markwon.Markwon (the Markdown renderer the chat uses, not served here): shows
// Markdown text in a TextView with headings and **bold** in bold, list marks as bullets.
package io.noties.markwon

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

class Markwon private constructor() {

    companion object {
        @JvmStatic
        fun create(context: Context): Markwon = Markwon()
    }

    /** Sets the rendered [markdown] as the text of [textView]. */
    fun setMarkdown(textView: TextView, markdown: String?) {
        textView.text = toMarkdown(markdown.orEmpty())
    }

    /**
     * Only headings, bullets and **bold** are handled here; Markwon also renders italics, links
     * and code.
     */
    fun toMarkdown(markdown: String): Spanned {
        val out = SpannableStringBuilder()
        markdown.lines().forEachIndexed { index, raw ->
            if (index > 0) out.append('\n')
            val heading = Regex("^(#{1,6})\\s+(.*)$").find(raw)
            val line = when {
                heading != null -> heading.groupValues[2]
                Regex("^\\s*[-*+]\\s+").containsMatchIn(raw) -> raw.replaceFirst(Regex("^\\s*[-*+]\\s+"), "• ")
                else -> raw
            }
            val lineStart = out.length
            appendInline(out, line)
            if (heading != null) {
                out.setSpan(StyleSpan(Typeface.BOLD), lineStart, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(RelativeSizeSpan(1.2f), lineStart, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return out
    }

    /** Appends [line] with each **bold** run in bold, without the marks. */
    private fun appendInline(out: SpannableStringBuilder, line: String) {
        val parts = line.split("**")
        parts.forEachIndexed { i, part ->
            val start = out.length
            out.append(part)
            // Odd parts sit between a pair of marks; an unpaired mark is kept as text.
            if (i % 2 == 1 && i < parts.size - 1) {
                out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (i % 2 == 1) {
                out.insert(start, "**")
            }
        }
    }
}
