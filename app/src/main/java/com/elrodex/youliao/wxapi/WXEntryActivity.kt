package com.elrodex.youliao.wxapi

import android.content.Intent
import android.os.Bundle
import app.ui.AppManager
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivityWxentryBinding
import com.king.frame.mvvmframe.base.DataViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import lib.app.core.util.WeChatHelper

/**
 * Receives WeChat's answers to login (SendAuth) and share requests. An accepted login completes
 * the session's login; every answer closes this screen. Its Hilt base is the tree's own
 * Hilt_WXEntryActivity, so it takes no @AndroidEntryPoint.
 */
class WXEntryActivity : Hilt_WXEntryActivity<DataViewModel, ActivityWxentryBinding>(), IWXAPIEventHandler {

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
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppManager.sessionHolder?.currentManager()?.authCode = resp.code
            AppManager.sessionHolder?.currentManager()?.login()
        }
        finish()
    }
}
