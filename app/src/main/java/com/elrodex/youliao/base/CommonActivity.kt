/*
 * Serves as a base for data-binding MVVM screens. In onCreate it clears the translucent-status
 * flag, colors the status bar, sets light-bar and fullscreen-layout UI flags, and pushes the
 * activity onto the static AppManager.activityStack, creating the stack on first use. onResume and
 * onPause report page begin and end to TalkingData. The page name is the class name of the top
 * activity in the current task.
 */
package com.elrodex.youliao.base

import android.annotation.TargetApi
import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.BaseViewModel
import com.tendcloud.tenddata.TalkingDataSDK
import app.ui.AppManager
import java.util.Stack

abstract class CommonActivity<VM : BaseViewModel<*>, VDB : ViewDataBinding> : BaseActivity<VM, VDB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化沉浸式状态栏状态
        setTranslucentStatus()
        AppManager()
        if (AppManager.activityStack == null) {
            AppManager.activityStack =  Stack()
        }
        AppManager.activityStack!!.add(this)
    }

    override fun onPause() {
        super.onPause()
        //talkingdata
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The task list is checked for emptiness before indexing. The reported name is the task's
        // top activity, which need not be this one.
        if (am.getRunningTasks(1).size > 0) {
            val cn = am.getRunningTasks(1)[0].topActivity
            val pageName = cn!!.className
            TalkingDataSDK.onPageEnd(this, pageName)
        }
    }

    override fun onResume() {
        super.onResume()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (am.getRunningTasks(1).size > 0) {
            val cn = am.getRunningTasks(1)[0].topActivity
            val pageName = cn!!.className
            // Begin pairs with the onPageEnd reported from onPause, using the same naming rule.
            TalkingDataSDK.onPageBegin(this, pageName)
        }
    }
    /**
     * 初始化沉浸式状态栏
     */
    fun setTranslucentStatus() {
        // Passing false clears the translucent flag rather than setting it.
        setTranslucentStatus(false)
    }
    /**
     * 使状态栏透明
     *
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun setTranslucentStatus(on: Boolean) {
        val win = window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // Only the translucent bit is cleared; other window flags are kept.
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
        window.statusBarColor = resources.getColor(R.color.new_line1)
        //0x00002000 设置状态栏为暗色
        win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    }

}
