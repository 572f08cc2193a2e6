/*
 * Turns taps on the profile screen's entries into navigation, using an action code fixed when the
 * listener is built. ProfileFragment builds one listener per entry with codes 0 to 4. Each tap
 * reads login and VIP state from the fragment's userManager at that moment, so a login or purchase
 * made between taps changes where the next tap leads. Most branches either start a screen with the
 * fragment's context or send a logged-out user to LoginActivity.
 */
package com.elrodex.youliao.ui.home

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.elrodex.youliao.R
import com.elrodex.youliao.mine.CurriculumActivity
import com.elrodex.youliao.mine.MemberActivity
import com.elrodex.youliao.ui.course.CourseRecordActivity

import app.core.common.util.DialogUtils

class ProfileClickListener(
    private val action: Int,
    private val fragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
            val userManager = fragment.userManager
            when (action) {
                // Action 0 (VIP center entry) needs no login: a lifetime VIP gets a toast and
                // stays put, and everyone else goes to the membership screen.
                0 -> if (userManager.isLifetimeVip()) {
                    Toast.makeText(fragment.context, "您已是永久会员，尊享所有权益", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    MemberActivity.start(fragment.context)
                }
                // Action 1 (user entry): logged-out users go to login, and logged-in non-VIPs go
                // to membership. A logged-in VIP falls through both checks, so the tap does
                // nothing.
                1 -> if (!userManager.isLoggedIn()) {
                    LoginActivity.start(fragment.context)
                } else {
                    if (!userManager.isVip()) {
                        MemberActivity.start(fragment.context)
                    }
                }
                2 -> if (!userManager.isLoggedIn()) {
                    LoginActivity.start(fragment.context)
                } else {
                    // Lifetime VIPs are offered sharing. Everyone else opens MemberActivity with
                    // guide type 0.
                    if (userManager.isLifetimeVip()) {
                        DialogUtils.share(
                            fragment.activity, fragment.getString(R.string.app_name),
                            "全网所有流行短视频素材纯净下载，热门素材，热门音乐，让你上热门！",
                            "https://sj.qq.com/myapp/detail.htm?apkName=com.elrodex.youliao",
                            R.drawable.share_icon
                        )
                    } else {
                        // The context is null once the fragment is detached, and then the tap is
                        // dropped rather than building an Intent.
                        val context = fragment.context
                        if (context != null) {
                            val intent = Intent(context, MemberActivity::class.java)
                            intent.putExtra("EXTRA_GUIDE_TYPE", 0)
                            context.startActivity(intent)
                        }
                    }
                }
                // Actions 3 and 4 both require login. Action 4 passes the purchase type extra to
                // the curriculum screen, which action 3's course record screen does not get.
                3 -> if (userManager.isLoggedIn()) {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            CourseRecordActivity::class.java
                        )
                    )
                } else {
                    LoginActivity.start(fragment.context)
                }
                4 -> if (userManager.isLoggedIn()) {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            CurriculumActivity::class.java
                        ).putExtra("purchaseType", "素材")
                    )
                } else {
                    LoginActivity.start(fragment.context)
                }
                else -> {
                    // Any code outside 0 to 4 throws, so a new entry needs its own branch here
                    // before it is wired up.
                    throw NullPointerException()
                }
            }
    }
}
