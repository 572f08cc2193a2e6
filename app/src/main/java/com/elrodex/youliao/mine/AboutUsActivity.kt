/*
 * Shows the about-us layout with no view model logic of its own; initData registers the activity
 * as click listener for clickView, and onClick matches no view id, so a click has no effect.
 */
package com.elrodex.youliao.mine

import android.os.Bundle
import android.view.View
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivityAboutUsBinding
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AboutUsActivity : Hilt_AboutUsActivity<BaseViewModel<*>, ActivityAboutUsBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData(bundle: Bundle?) {
        viewDataBinding.clickView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }
}
