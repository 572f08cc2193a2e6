package app.ui

import android.view.View

/**
 * Closes the dialog when its view is clicked.
 */
class DialogDismissListener(private val dialog: PopupDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
