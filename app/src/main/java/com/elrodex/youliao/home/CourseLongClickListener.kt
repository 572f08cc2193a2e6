/*
 * Long-press handler for a WebView that logs when the press hits an editable field.
 */
package com.elrodex.youliao.home

import android.util.Log
import android.view.View
import android.webkit.WebView

/**
 * 长按 WebView 的事件，长按输入框时输出日志
 */
class CourseLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Only works when attached to a WebView; any other view makes this cast throw.
        val webView = v as WebView
        val result = webView.hitTestResult
        val type = result.type
        if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
            Log.e("course", "onLongClick: ")
        }
        // Returning false leaves the long press unconsumed, so the WebView's own handling still
        // runs.
        return false
    }

}
