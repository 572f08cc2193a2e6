package app.ui

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.VipDialogLayoutBinding
import com.elrodex.youliao.mine.MemberActivity
import lib.app.core.util.TimeUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * Dialog helpers: the link pattern, the consent dialog's checkbox state and the VIP offer
 * countdown dialog.
 */
class DialogHelper {

    /**
     * Matches an http or https link inside a longer text, such as a shared message.
     */
    val urlPattern: Pattern =
        Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]")

    /**
     * Whether the consent dialog's checkbox is ticked. CheckboxToggleListener flips it.
     */
    var agreeChecked: Boolean = false

    /**
     * The running countdown. It is shared by every DialogHelper, so the activity that showed the
     * dialog can cancel it through a new instance.
     */
    var countDownTimer: CountDownTimer?
        get() = timer
        set(value) {
            timer = value
        }

    interface AgreeListener {
        fun onAgree()
    }

    /**
     * Shows the VIP offer dialog with the time left until the offer ends: three days from the
     * start of the day stored as createVipTime. The go button opens the VIP store, close and the
     * end of the countdown close the dialog.
     */
    fun showCountdownDialog(activity: Activity) {
        val binding = DataBindingUtil.inflate<VipDialogLayoutBinding>(
            LayoutInflater.from(activity), R.layout.vip_dialog_layout, null, false
        )
        val dialog = PopupDialog(activity, binding.root, PopupDialog.Position.CENTER)
        dialog.show()
        binding.close.setOnClickListener(DialogDismissListener(dialog))
        binding.goButton.setOnClickListener {
            MemberActivity.start(activity)
            dialog.dismiss()
        }

        val createVipTime = SpUtils.context
            .getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
            .getLong("createVipTime", 0L)
        val endTime = TimeUtils.startOfDay(createVipTime) + OFFER_DAYS * DAY_MILLIS
        countDownTimer?.cancel()
        val countdown = object : CountDownTimer(endTime - TimeUtils.now(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countdownText.text = formatLeft(millisUntilFinished)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }
        // A closed dialog needs no more ticks.
        dialog.setOnDismissListener { countdown.cancel() }
        countDownTimer = countdown
        countdown.start()
    }

    /**
     * Hours (which may pass 24), minutes and seconds, e.g. 50:04:09.
     */
    private fun formatLeft(millis: Long): String {
        val seconds = millis / 1000
        return String.format(
            Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60
        )
    }

    companion object {
        private const val OFFER_DAYS = 3L
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        private var timer: CountDownTimer? = null
    }
}
