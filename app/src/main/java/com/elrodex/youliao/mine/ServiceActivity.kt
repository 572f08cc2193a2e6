/*
 * Shows the customer-service details. It asks the view model to load them, then fills in the
 * office name, phone and both QR images when the observed value arrives.
 */
package com.elrodex.youliao.mine

import android.os.Bundle
import app.ui.ImageLoader
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityServiceBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 人工客服: the official account's name and QR code, the WeChat QR code and the phone number.
 */
@AndroidEntryPoint(CommonActivity::class)
class ServiceActivity : Hilt_ServiceActivity<MemberViewMolder, ActivityServiceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_service
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBar.titleContent.text = "人工客服"
        viewModel.selectServiceMessage()
        viewModel.serviceDataDetails.observe(this) {
            // A null value skips every update, so the screen keeps whatever it last showed.
            if (it != null) {
                viewDataBinding.setOfficeName(it.officeName)
                viewDataBinding.setPhone(it.phone)
                // Images go through ImageLoader into the binding's two image views. Text goes
                // through the binding's setters.
                ImageLoader.loadImage(this, it.officeQRCode, viewDataBinding.officeQr)
                ImageLoader.loadImage(this, it.wxQRCode, viewDataBinding.wxQr)
            }
        }
    }
}
