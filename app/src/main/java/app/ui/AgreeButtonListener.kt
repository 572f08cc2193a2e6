package app.ui

import android.app.Activity
import android.view.View

/**
 * Agree button of the consent dialog: records the consent (isOpenApp false, so the dialog is not
 * shown on later starts), closes the dialog and hands over to the listener.
 */
class AgreeButtonListener(
    private val dialogHelper: DialogHelper,
    private val agreeListener: DialogHelper.AgreeListener,
    private val activity: Activity,
    private val dialog: PopupDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SpUtils.instance().put("isOpenApp", false)
        dialog.dismiss()
        agreeListener.onAgree()
    }
}
