package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window

/**
 * Dialog that shows the caller's view without a title on a transparent window, placed at
 * position. The caller looks its views up with findViewById after show().
 */
class PopupDialog(context: Context, view: View, position: Position) : Dialog(context) {

    enum class Position {
        CENTER
    }

    /**
     * Whether the back key closes the dialog.
     */
    var backCancelable: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        when (position) {
            Position.CENTER -> window?.setGravity(Gravity.CENTER)
        }
    }
}
