package com.elrodex.youliao.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivityWxentryBinding
import com.king.frame.mvvmframe.base.DataViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import lib.app.core.util.WeChatHelper

/**
 * Receives WeChat's answer to a payment sent by WxPay, tells the user how it ended and closes.
 * Its Hilt base is the tree's own Hilt_WXPayEntryActivity, so it takes no @AndroidEntryPoint.
 */
class WXPayEntryActivity : Hilt_WXPayEntryActivity<DataViewModel, ActivityWxentryBinding>(), IWXAPIEventHandler {

    override fun getLayoutId(): Int {
        return R.layout.activity_wxentry
    }

    override fun initData(savedInstanceState: Bundle?) {
        WeChatHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatHelper.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            when (resp.errCode) {
                0 -> Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                -1 -> Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
                -2 -> Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show()
            }
        }
        finish()
    }
}
