/*
 * Shows the login screen, where an agreement toggle gates a WeChat login request. isNotAgreed
 * starts true and each tap on the agreement row flips it and swaps the checkbox icon. While it is
 * false, the WeChat button checks WeChatHelper's setup and whether WeChat is installed, sends a
 * SendAuth request when both pass, and then calls login() on the current session manager. While it
 * is true, a toast asks the user to accept the agreements first.
 */
package com.elrodex.youliao

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dagger.hilt.android.AndroidEntryPoint
import com.elrodex.youliao.databinding.LoginBinding
import com.elrodex.youliao.base.CommonActivity
import com.king.frame.mvvmframe.base.DataViewModel
import app.ui.AppManager
import app.ui.PrivacyTextHelper
import lib.app.core.util.WeChatHelper

@AndroidEntryPoint(CommonActivity::class)
class LoginActivity : Hilt_LoginActivity<DataViewModel, LoginBinding>(),
    View.OnClickListener {
    /**
     * A fresh screen therefore needs an explicit tap on the agreement row before the WeChat button
     * does anything besides the toast.
     */
    private var isNotAgreed = true
    override fun getLayoutId(): Int {
        return R.layout.login
    }

    override fun initData(savedInstanceState: Bundle?) {

        viewDataBinding.agreeLayoutLoginPage.setOnClickListener(this)

        viewDataBinding.wechatLoginLoginPage.setOnClickListener(this)

        // PrivacyTextHelper receives the label together with its own trimmed text, and the
        // agreement links are set inside that same view.
        PrivacyTextHelper.setAgreementLinks(
            context,
            viewDataBinding.agreeContentTvLoginPage,
            viewDataBinding.agreeContentTvLoginPage.text.toString().trim()
        )
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.agreeLayoutLoginPage -> {

                // Each tap inverts the flag, and the icon always matches the new value: true→false
                // shows check, false→true shows check_box.
                val iconResId = if (isNotAgreed) {
                    isNotAgreed = false
                    R.drawable.check
                } else {
                    isNotAgreed = true
                    R.drawable.check_box
                }
                viewDataBinding.agreeCheckIvLoginPage.setImageResource(iconResId)
            }


            R.id.wechatLoginLoginPage -> {

                if (!isNotAgreed) {
                    // A null WeChatHelper.context counts as not set up, so WeChatHelper.api is
                    // only touched in the else branch.
                    if (WeChatHelper.context == null) {
                        Toast.makeText(this, "未初始化", Toast.LENGTH_SHORT).show()

                    } else {
                        if (!WeChatHelper.api.isWXAppInstalled) {
                            Toast.makeText(WeChatHelper.context, "未安装微信客户端", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            // The scope requests WeChat user-info authorization, and state is a
                            // fixed string that WeChat OAuth returns unchanged with its response.
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo"
                            req.state = "wechat_sdk_demo_test"
                            WeChatHelper.api.sendReq(req)
                        }
                    }

                    // This runs after every inner branch, including both toast paths, and the !!
                    // calls throw if no session holder or current manager exists.
                    AppManager.sessionHolder!!.currentManager()!!.login()
                } else {
                    Toast.makeText(
                        context!!,
                        "请阅读同意《用户协议》和《隐私政策》",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }

    }


}
