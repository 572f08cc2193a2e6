/*
 * Shows one of two agreement pages in a WebView, chosen by the agreementType extra read in
 * initData(Bundle), which then calls the private initData() to load the page and set zoom,
 * overview and JavaScript options.
 */
package com.elrodex.youliao.mine

import android.os.Bundle
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivityAgreementBinding
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AgreementActivity : Hilt_AgreementActivity<BaseViewModel<*>, ActivityAgreementBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

    var filePath: String? = null

    override fun initData(bundle: Bundle?) {
        val extras = getIntent().extras
        // The extra must be present, because a null extras bundle throws here. The user-agreement
        // label picks the first page, and any other value picks the second.
        val value = extras!!.getString("agreementType")
        if ("用户协议" == value) {
            filePath="http://home.example/docs/app_100.html"
        } else {
            filePath="http://home.example/docs/app_101.html"
        }

        initData()
    }

    private fun initData() {
        binding.wbView.loadUrl(filePath!!)
        val webSettings = binding.wbView.settings
        webSettings.builtInZoomControls = true //支持缩放
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
    }


}
