/*
 * Shows the course guide page in a WebView. The page comes from a fixed remote address. JavaScript
 * and DOM storage are turned on. Links open inside the same view through CourseWebViewClient, and
 * long presses go to CourseLongClickListener.
 */
package com.elrodex.youliao.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import com.elrodex.youliao.databinding.ActivityCourseBinding
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(CommonActivity::class)
class CourseActivity : Hilt_CourseActivity<BaseViewModel<*>, ActivityCourseBinding>() {
    var filePath: String? = null

    override fun getLayoutId(): Int =
        R.layout.activity_course

    override fun initData(savedInstanceState: Bundle?) {
        initWebView()
    }


    /**
     * 加载课程页面并配置 WebView
     */
    @SuppressLint("NewApi")
    private fun initWebView() {
        filePath = "https://static.app.example/guide/html/course.html"
        // The URL is loaded before the settings below are applied to the same WebView.
        viewDataBinding!!.webviewCourse.loadUrl(filePath!!)
        val set = viewDataBinding!!.webviewCourse.settings
        set.defaultTextEncodingName = "UTF-8"
        set.domStorageEnabled = true
        set.javaScriptEnabled = true
        set.loadsImagesAutomatically = true
        set.setAppCacheEnabled(true)
        set.setSupportZoom(true)
        // Together with overview mode, the wide viewport lets the page zoom out to fit its content
        // width, and SINGLE_COLUMN reflows text to the screen.
        set.useWideViewPort = true
        set.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        set.loadWithOverviewMode = true
        viewDataBinding!!.webviewCourse.webViewClient = CourseWebViewClient()
        viewDataBinding!!.webviewCourse.setOnLongClickListener(CourseLongClickListener())
    }

}
