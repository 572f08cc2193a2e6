package lib.app.core.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.PopupDialog
import com.elrodex.youliao.home.SearActivity
import kotlin.jvm.internal.Ref

/**
 * Paste button of the clipboard dialog: opens the parse screen with the link the dialog shows,
 * then closes the dialog.
 */
class ClipDialogListener(
    private val link: Ref.ObjectRef<View>,
    private val activity: Activity,
    private val dialog: PopupDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, SearActivity::class.java)
        intent.putExtra("searchContent", (link.element as TextView).text.toString())
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
