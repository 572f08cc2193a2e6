package app.ui

import android.view.View
import android.widget.ImageView
import com.elrodex.youliao.R
import kotlin.jvm.internal.Ref

/**
 * Ticks or unticks the consent dialog's checkbox: flips DialogHelper.agreeChecked and shows the
 * matching icon (check when ticked, check_box when not) on the view the holder points at.
 */
class CheckboxToggleListener(
    private val dialogHelper: DialogHelper,
    private val statusIconView: Ref.ObjectRef<View>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHelper.agreeChecked = !dialogHelper.agreeChecked
        val iconResId = if (dialogHelper.agreeChecked) R.drawable.check else R.drawable.check_box
        (statusIconView.element as ImageView).setImageResource(iconResId)
    }
}
