package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

/**
 * Opens this app's page in the app market so the user can rate it, then closes the dialog.
 */
class MarketClickListener(private val activity: Activity, private val dialog: PopupDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "未安装应用市场", Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
