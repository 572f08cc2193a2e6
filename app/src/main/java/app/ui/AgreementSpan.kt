package app.ui

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.elrodex.youliao.mine.AgreementActivity

/**
 * Link to one agreement page. agreementType is the page's title, "用户协议" or "隐私政策", which
 * AgreementActivity reads to pick the page.
 */
class AgreementSpan(private val agreementType: String, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(context, AgreementActivity::class.java)
        intent.putExtra("agreementType", agreementType)
        context.startActivity(intent)
    }
}
