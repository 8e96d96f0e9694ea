/*
 * Adds a clickable span over every occurrence of the two bracketed marks in a text, leaving the
 * characters unchanged. A click opens WebViewActivity with the matching title and ApiHost.url of
 * the path.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.brarotia.diary.activitys.WebViewActivity

/** Makes 《用户协议》 and 《隐私政策》 in a text into links that open those pages in WebViewActivity. */
object LinkTextHelper {
    const val USER_AGREEMENT_PATH = "/sleepdiary/user_agreement.html"
    const val PRIVACY_PATH = "/sleepdiary/privacy.html"

    @JvmStatic
    fun buildLinkText(text: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        link(builder, "《用户协议》", "用户协议", USER_AGREEMENT_PATH)
        link(builder, "《隐私政策》", "隐私政策", PRIVACY_PATH)
        return builder
    }

    private fun link(builder: SpannableStringBuilder, mark: String, title: String, path: String) {
        // Each search restarts just past the previous mark, so every occurrence is linked once and
        // the loop ends when indexOf returns -1. Text without the mark gets no span.
        var start = builder.indexOf(mark)
        while (start >= 0) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = WebViewActivity.start(title, ApiHost.url(path))
            }, start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = builder.indexOf(mark, start + mark.length)
        }
    }
}
