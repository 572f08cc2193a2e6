/*
 * Turns taps on the watermark screen's entries into navigation, using an action code from 0 to 7
 * fixed when the listener is built. Codes 0 and 5 open the same guide page, the second with an
 * extra true argument. Codes 1 to 4 open feature screens only for logged-in users and send
 * everyone else to LoginActivity. Codes 6 and 7 need no login and open the service screen or the
 * share dialog. Login state is read from the fragment's userManager at each tap.
 */
package com.elrodex.youliao.ui.home

import android.content.Intent
import android.view.View

import com.elrodex.youliao.R
import com.elrodex.youliao.home.SearActivity
import com.elrodex.youliao.mine.ServiceActivity
import com.elrodex.youliao.ui.misc.MD5ModifyActivity
import com.elrodex.youliao.watermark.BatchDownLoadActivity
import com.elrodex.youliao.watermark.WAtermarkActivity
import com.elrodex.youliao.watermark.WatermarkFragment
import com.elrodex.youliao.watermark.WebPageActivity

import app.core.common.util.DialogUtils

class WatermarkClickListener(
    private val action: Int,
    private val fragment: WatermarkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val userManager = fragment.userManager
        when (action) {
            0 -> {
                WebPageActivity.start(
                    fragment.context,
                    "http://static.guide.example/guide/html/qsy.html"
                )
            }

            // Search starts with an empty searchContent extra and is launched from the context
            // with FLAG_ACTIVITY_NEW_TASK rather than through the fragment.
            1 -> {
                if (userManager.isLoggedIn()) {
                    val context = fragment.context
                    val intent = Intent()
                    intent.setClass(context!!, SearActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("searchContent", "")
                    context.startActivity(intent)
                } else {
                    LoginActivity.start(fragment.context)
                }
            }

            2 -> {
                if (userManager.isLoggedIn()) {
                    fragment.startActivity(
                        Intent(fragment.context, BatchDownLoadActivity::class.java)
                    )
                } else {
                    LoginActivity.start(fragment.context)
                }
            }

            // When the fragment is detached, the context is null and the tap is dropped.
            3 -> {
                if (userManager.isLoggedIn()) {
                    val context = fragment.context
                    if (context != null) {
                        context.startActivity(Intent(context, WAtermarkActivity::class.java))
                    }
                } else {
                    LoginActivity.start(fragment.context)
                }
            }

            4 -> {
                if (userManager.isLoggedIn()) {
                    // The watermark-changing screen is launched with an empty string as its second
                    // argument.
                    MD5ModifyActivity.launch(fragment.context, "")
                } else {
                    LoginActivity.start(fragment.context)
                }
            }

            5 -> {
                // Same page as action 0; only the added true argument to WebPageActivity.start
                // differs.
                WebPageActivity.start(
                    fragment.context,
                    "http://static.guide.example/guide/html/qsy.html", true
                )
            }

            // The service screen and the share dialog are open to logged-out users too.
            6 -> fragment.startActivity(Intent(fragment.context, ServiceActivity::class.java))
            7 -> DialogUtils.share(
                fragment.activity, fragment.getString(R.string.app_name),
                "全网所有流行短视频素材纯净下载，热门素材，热门音乐，让你上热门！",
                "https://sj.qq.com/myapp/detail.htm?apkName=com.elrodex.youliao",
                R.drawable.share_icon
            )

            else -> {
                // Any code outside 0 to 7 throws, so a new entry needs its own branch here.
                throw NullPointerException()
            }
        }
    }
}
