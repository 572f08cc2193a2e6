/*
 * Runs the launch screen: on start it checks the "isOpenApp" preference, which defaults to true.
 * If it is true, it shows a consent dialog whose agree button schedules IntentPageRunnable after
 * 3000 ms. Otherwise it posts intentPage after the same delay. loadAd requests a splash ad sized
 * to the binding's container, and it navigates through intentPage on a missing ad native, an
 * error, a timeout, a skip or time-over. Every delayed jump goes through the shared handler, which
 * onDestroy clears.
 */
package com.elrodex.youliao

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.elrodex.youliao.college.ClDataViewModel
import com.king.frame.mvvmframe.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.IntentPageRunnable
import com.elrodex.youliao.databinding.ActivitySplashBinding
import app.ads.AdSdkInitializer
import app.ui.AgreeButtonListener
import app.ui.AgreementSpan
import app.ui.AppManager
import app.ui.CheckboxToggleListener
import app.ui.DialogDismissListener
import app.ui.DialogHelper
import app.ui.PopupDialog
import app.ui.PrivacyTextHelper
import app.ui.SpUtils
import kotlin.jvm.internal.Ref

/**
 * 启动页 SplashActivity
 */
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ClDataViewModel, ActivitySplashBinding>() {
    /**
     * Set only if AdSdkInitializer reports initialized when initData runs; loadAd treats null as
     * "no ad" and navigates at once.
     */
    var mTTAdNative: TTAdNative? = null
    /**
     * Both delayed navigation paths post here, so clearing it in onDestroy drops any pending jump
     * to MainActivity.
     */
    var handler: Handler = Handler()



    override fun initData(bundle: Bundle?) {
        if (AdSdkInitializer.initialized) {
            mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(this)
        }
        // The key defaults to true, so when nothing has been stored the consent dialog is shown.
        if (SpUtils.instance().getBoolean("isOpenApp", true)) {
            val dialogHelper = DialogHelper()
            val agreeListener = object : DialogHelper.AgreeListener {
                override fun onAgree() {
                    // Agreement does not navigate directly; it waits 3000 ms through the shared
                    // handler, like the branch without the dialog.
                    handler.postDelayed(IntentPageRunnable(this@SplashActivity), 3000)
                }
            }
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content, null, false)
            // Back press and outside touches are disabled, so the dialog can only close through
            // its button listeners.
            val dialog = PopupDialog(this, contentView, PopupDialog.Position.CENTER).apply {
                backCancelable = false
                setCanceledOnTouchOutside(false)
                show()
            }
            val privacyTextView = dialog.findViewById<TextView>(R.id.tv_privacy)
            val ageTextView = dialog.findViewById<TextView>(R.id.tv_age)
            // 给“用户协议”“隐私政策”加上可点击的链接
            val privacyText = SpannableString(privacyTextView.text.toString().trim())
            // Spans use fixed offsets in the trimmed text: 44 until 50 and 51 until 57, end
            // exclusive. Editing the string resource requires moving them, and text shorter than
            // 57 characters makes setSpan throw.
            privacyText.setSpan(AgreementSpan("用户协议", this), 44, 50, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            privacyText.setSpan(AgreementSpan("隐私政策", this), 51, 57, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            privacyTextView.text = privacyText
            // Without LinkMovementMethod the clickable spans would not receive taps.
            privacyTextView.movementMethod = LinkMovementMethod.getInstance()
            PrivacyTextHelper.setAgreementLinks(this, ageTextView, ageTextView.text.toString().trim())
            val tvAgree = dialog.findViewById<TextView>(R.id.tv_agree)
            val tvDisagree = dialog.findViewById<TextView>(R.id.tv_disagree)
            // The icon view is held through Ref.ObjectRef so CheckboxToggleListener receives a
            // mutable reference instead of the view itself.
            val statusIconView = Ref.ObjectRef<View>()
            statusIconView.element = dialog.findViewById(R.id.iv_status_icon)
            val reminderLayout = dialog.findViewById<LinearLayout>(R.id.ll_reminder)
            reminderLayout.setOnClickListener(CheckboxToggleListener(dialogHelper, statusIconView))
            tvAgree.setOnClickListener(AgreeButtonListener(dialogHelper, agreeListener, this@SplashActivity, dialog))
            // Disagree only dismisses the dialog; no navigation is scheduled on this path.
            tvDisagree.setOnClickListener(DialogDismissListener(dialog))
        } else  handler.postDelayed({ intentPage() }, 3000)
    }

     /**
      * Several callbacks can reach this method, and each call starts MainActivity again before
      * asking AppManager to finish an activity.
      */
     fun intentPage() {
        startActivity(Intent(this, MainActivity::class.java))
        AppManager.getInstance()!!.finishActivity()
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // The container size is read when loadAd runs; before layout both dimensions are 0.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(viewDataBinding.splashContainer.width, viewDataBinding.splashContainer.height)
            .setExpressViewAcceptedSize(viewDataBinding.splashContainer.width.toFloat(), viewDataBinding.splashContainer.height.toFloat())
            .build()
        // The slot is built first, but without an ad native the slot is discarded and the user
        // goes straight on.
        if (mTTAdNative == null) {
            intentPage()
            return
        }
        // The trailing 4000 is the load timeout in milliseconds; when it expires, onTimeout
        // navigates.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("AppLog", "onError: $message")
                intentPage()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                Log.e("AppLog", "TTSplashAd: ")
                val splashView = ad.splashView
                // The ad view replaces any existing children only while the activity is not
                // finishing; otherwise the user goes straight on.
                if (viewDataBinding.splashContainer != null && !isFinishing) {
                    viewDataBinding.splashContainer.removeAllViews()
                    viewDataBinding.splashContainer.addView(splashView)
                } else {
                    intentPage()
                }
                // This listener is registered even when the ad was not added.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, adType: Int) {
                    }

                    override fun onAdShow(view: View, adType: Int) {
                    }

                    // Skip and time-over both end the splash; clicks and shows are ignored.
                    override fun onAdSkip() {
                        intentPage()
                    }

                    override fun onAdTimeOver() {
                        intentPage()
                    }
                })
            }

            override fun onTimeout() {
                Log.e("AppLog", "onTimeout: ")
                intentPage()
            }
        }, 4000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (null != handler) {
            // A null token removes every pending runnable and message on this handler.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
}
