package com.elrodex.youliao.mine

import android.os.Bundle
import android.view.View
import app.lib.core.databinding.AboutUsBinding
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutUsActivity : BaseActivity<BaseViewModel, AboutUsBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData(bundle: Bundle?) {
        viewDataBinding.clickView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if the listener is called with a null view. The when has no branches, so a
        // click on clickView has no effect.
        when (v!!.id) {

        }
    }
}
