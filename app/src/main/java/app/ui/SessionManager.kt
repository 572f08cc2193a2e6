package app.ui

import app.core.base.api.RetrofitService
import app.user.UserInfo
import app.widget.toast.ToastUtil
import com.elrodex.youliao.LoginActivity
import com.elrodex.youliao.R
import com.elrodex.youliao.test.Result
import com.ipm.nowm.base.BaseApp
import com.king.frame.mvvmframe.http.callback.ApiCallback
import lib.app.core.util.WeChatHelper
import retrofit2.Call

/**
 * The login session.
 */
class SessionManager {

    /**
     * The code of WeChat's accepted login answer, set by WXEntryActivity before it calls login().
     */
    var authCode: String? = null

    /**
     * Completes a WeChat login. It runs when the login screen has sent its request to WeChat and
     * again when WeChat's accepted answer arrives (WXEntryActivity); only the run that finds the
     * answer's code logs in, and it uses the code up. The code goes to the server with the
     * user-info call; the user it answers is stored under the keys MainActivity.selectUserInfo
     * writes ("logonWeChar", which the login checks read, and the token that later requests
     * carry), and both login screens on the activity stack close. When WeChat is not set up or
     * not installed no request can have gone out, and nothing is logged in.
     */
    fun login() {
        val code = authCode
        if (WeChatHelper.context == null || !WeChatHelper.api.isWXAppInstalled || code == null) {
            return
        }
        authCode = null
        val params: MutableMap<String, Any> = HashMap()
        params["code"] = code
        RetrofitService.getInstance().apiService.selectUserMessgae("v1/user/info", params)
            .enqueue(object : ApiCallback<Result<UserInfo>>() {
                override fun onError(call: Call<Result<UserInfo>>, t: Throwable) {
                    ToastUtil.show(t.message)
                }

                override fun onResponse(call: Call<Result<UserInfo>>, result: Result<UserInfo>?) {
                    val userInfo = result?.data
                    if (result?.code != 200 || userInfo == null) {
                        ToastUtil.show(result?.message ?: BaseApp.instance.getString(R.string.data_error))
                        return
                    }
                    store(userInfo)
                    closeLoginScreens()
                }
            })
    }

    private fun store(userInfo: UserInfo) {
        SpUtils.instance().put("logonWeChar", true)
        SpUtils.instance().put("userName", userInfo.nickName)
        SpUtils.instance().put("userIcon", userInfo.headUrl)
        SpUtils.instance().put("token", userInfo.token)
        SpUtils.instance().put("userId", userInfo.userId)
        SpUtils.instance().put("vipGrade", userInfo.vipGrade)
        SpUtils.instance().put("vipType", userInfo.rank)
        SpUtils.instance().put("vipExpireDate", userInfo.vipExpireDate)
    }

    private fun closeLoginScreens() {
        val stack = AppManager.activityStack ?: return
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity is LoginActivity || activity is com.elrodex.youliao.ui.home.LoginActivity) {
                iterator.remove()
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }
}
