package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Turns every 《用户协议》 and 《隐私政策》 in a text into a link to that agreement page.
 */
object PrivacyTextHelper {

    private val titles = arrayOf("用户协议", "隐私政策")

    /**
     * Sets text on textView with the links. A null context falls back to the view's own.
     */
    fun setAgreementLinks(context: Context?, textView: TextView, text: String) {
        val linkContext = context ?: textView.context
        val spannable = SpannableString(text)
        for (title in titles) {
            val linkText = "《$title》"
            var start = text.indexOf(linkText)
            while (start >= 0) {
                spannable.setSpan(
                    AgreementSpan(title, linkContext),
                    start,
                    start + linkText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(linkText, start + linkText.length)
            }
        }
        textView.text = spannable
        // Without LinkMovementMethod the spans are drawn but do not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
