package unnamed

import android.text.Html
import android.text.Spanned

/**
 * Turns an agreement text written in simple HTML (links to 《用户协议》 and 《隐私政策》, bold) into
 * styled text for a TextView; the caller sets LinkMovementMethod so the links can be tapped.
 */
object AgreementFormatter {
    /**
     * A null text gives an empty result; legacy mode separates block elements with blank lines.
     */
    @JvmStatic
    fun format(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
}
