/*
 * initData reads two extras, shows or hides the service button, turns on JavaScript and DOM
 * storage, and loads the page. The chrome client copies each title the page reports into the nav
 * bar. The companion start builds the extras under the keys initData reads.
 */
package com.elrodex.youliao.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.IntentHelper
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityWebPageBinding
import com.elrodex.youliao.home.CourseWebViewClient
import com.elrodex.youliao.mine.ServiceActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * In-app browser: the page of the url extra, titled with the page's own title. With withService
 * set, a button opens ServiceActivity.
 */
@AndroidEntryPoint(CommonActivity::class)
class WebPageActivity : Hilt_WebPageActivity<BaseViewModel<*>, ActivityWebPageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_page
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        // Defaults to false, so a plain start(context, url) hides the service button.
        val withService = intent.getBooleanExtra("withService", false)
        viewDataBinding.pageNav.back.setOnClickListener { finish() }
        if (withService) {
            viewDataBinding.serviceButton.visibility = View.VISIBLE
        } else {
            viewDataBinding.serviceButton.visibility = View.GONE
        }
        // The listener is set either way; a hidden button simply gets no taps.
        viewDataBinding.serviceButton.setOnClickListener {
            IntentHelper().start(this, ServiceActivity::class.java)
        }
        val settings = viewDataBinding.webView.settings
        // Pages that depend on scripts and localStorage need both of these settings.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Links open in this WebView rather than in another app.
        viewDataBinding.webView.webViewClient = CourseWebViewClient()
        viewDataBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                viewDataBinding.pageNav.pageTitle.text = title
            }
        }
        // The url extra must be present. start always puts it, but an intent made another way
        // without it throws here.
        viewDataBinding.webView.loadUrl(url!!)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String, withService: Boolean = false) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("withService", withService)
            IntentHelper().start(context!!, WebPageActivity::class.java, bundle)
        }
    }
}
