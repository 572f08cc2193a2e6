/*
 * Fetches user, goods, course, service, account and payment-order data, and hands each result to
 * the UI through LiveData. Each public method builds a parameter map, sets status 0, enqueues one
 * request, and on a 200 result sets status 1 and posts to its own private MutableLiveData, which a
 * matching read-only LiveData property exposes. The token and account calls go through
 * ApiClient.marketingApi and post the whole Result. The rest go through
 * getRetrofitService(ApiService) and post only its data, or else show the server's message or a
 * server-error string. All requests share one status through updateStatus, so overlapping calls
 * overwrite each other's status and the last callback to run decides it.
 */
package com.elrodex.youliao.mine

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrodex.youliao.R
import com.elrodex.youliao.test.ApiService
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import app.user.UserInfo
import app.shop.model.CollegeDetails
import app.model.RefreshToken
import app.model.ServiceInfo
import shared.core.app.data.pay.AliPayBean
import shared.core.app.data.pay.FreePreorder
import shared.core.app.data.pay.GoodsDetails
import shared.core.app.data.pay.WechatPayBean
import app.net.ApiClient
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.Call
import javax.inject.Inject

/**
 * Hilt supplies the Application and BaseModel that DataViewModel needs. Beyond the base class, the
 * only state is the LiveData fields below, and each one replays its last posted value to any new
 * observer.
 */
@HiltViewModel
class MemberViewMolder @Inject constructor(
    application: Application,
    mModel: BaseModel,
) : DataViewModel(application, mModel) {

    /**
     * Only its own request's onResponse writes each field, through postValue, which may be called
     * from the callback thread and delivers to observers on the main thread. If two posts arrive
     * before the main thread runs, observers see only the later one.
     */
    private val preorderData = MutableLiveData<GoodsDetails>()
    private val wecharData = MutableLiveData<WechatPayBean>()
    private val aliPayData = MutableLiveData<AliPayBean>()
    private val selectUserData = MutableLiveData<UserInfo>()
    private val collegeDetailsData = MutableLiveData<CollegeDetails>()
    /**
     * These two hold the whole Result rather than its data, because refreshToken and
     * sendFetchAccount post whatever they receive, including null.
     */
    private val fetchAccountData = MutableLiveData<Result<Any>>()
    private val refreshTokenData = MutableLiveData<Result<RefreshToken>>()
    private val serviceData = MutableLiveData<ServiceInfo>()
    private val freepreorderData = MutableLiveData<FreePreorder>()
    private val weicharPayData = MutableLiveData<WechatPayBean>()
    private val materialaliPayData = MutableLiveData<AliPayBean>()

   /**
    * Sends a three-entry map of client id, client secret and the given refresh token, and the
    * outcome goes to refreshTokenInfo. The endpoint path is passed in as an argument here, not
    * fixed elsewhere.
    */
   public fun refreshToken(refresh_token: String) {
        val params = HashMap<String, String>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["refresh_token"] = refresh_token

        // Status 0 is set before enqueueing. Only a 200 result moves it to 1 and only onError
        // moves it to 3, so a null or non-200 result leaves it at 0 in every request of this
        // class.
        updateStatus(0)
       ApiClient.marketingApi.refreshToken("openapi/v1/oauth2/refreshToken", params).enqueue(object : ApiCallback<Result<RefreshToken>>() {
            // A transport failure posts nothing to refreshTokenInfo; it sets status 3 and shows
            // the throwable's message, as the other requests do.
            override fun onError(call: Call<Result<RefreshToken>>, e: Throwable) {
                updateStatus(3, true)
                sendMessage(e.message,true)
            }

            override fun onResponse(call: Call<Result<RefreshToken>>, t: Result<RefreshToken>?) {
                // The result is posted as received, whatever its code; only a 200 result moves the
                // status to 1. Observers of refreshTokenInfo can get null or a non-200 Result and
                // must inspect it themselves.
                if (t != null && t.code == 200) {
                    updateStatus(1, true)
                }
                refreshTokenData.postValue(t)
            }
        })

    }

    val refreshTokenInfo: LiveData<Result<RefreshToken>>
        get() = refreshTokenData

    /**
     * Passes the access token, timestamp and nonce through exactly as given; this method neither
     * creates nor checks them. The Result is posted to subAccountInfo.
     */
    public fun sendFetchAccount(access_token: String,timestamp: String,nonce: String) {
        val params = HashMap<String, String>()
        params["access_token"] = access_token
        params["timestamp"] = timestamp
        params["nonce"] = nonce

        updateStatus(0)
        ApiClient.marketingApi.frechAccount("openapi/v1/account/fetch/account", params).enqueue(object : ApiCallback<Result<Any>>() {
            override fun onError(call: Call<Result<Any>>, e: Throwable) {
                updateStatus(3, true)
                sendMessage(e.message,true)
            }
            override fun onResponse(call: Call<Result<Any>>, t: Result<Any>?) {
                // As in refreshToken, the raw Result is posted whatever its code, and it may be
                // null.
                if (t != null && t.code == 200) {
                    updateStatus(1, true)
                }
                fetchAccountData.postValue(t)
            }
        })
    }

    /**
     * Backed by fetchAccountData, which only sendFetchAccount fills.
     */
    val subAccountInfo: LiveData<Result<Any>>
        get() = fetchAccountData

    /**
     * Requests user info with an empty parameter map. On a 200 result only t.data is posted to
     * selectUserMessageData.
     */
    fun selectUserMessage() {
        val params = HashMap<String, Any>()

        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .selectUserMessgae("v1/user/info", params)

            .enqueue(object : ApiCallback<Result<UserInfo>>() {
                override fun onError(call: Call<Result<UserInfo>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<UserInfo>>,
                    t: Result<UserInfo>?
                ) {
                    // This null check, and the same one in each ApiService request below, splits
                    // three outcomes. A 200 result is posted. A non-200 result shows the server's
                    // message and posts nothing, so observers keep their previous value. A null
                    // body shows R.string.server_error.
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            selectUserData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }
                }
            })
    }
    val selectUserMessageData: LiveData<UserInfo>
        get() = selectUserData

    /**
     * Asks for virtual goods with category set to 0 and posts the GoodsDetails to preorderData.
     * onCreate calls this, so a newly created view model issues this request without the screen
     * asking.
     */
    fun memberVip() {
        val params = HashMap<String, Any>()
        params["category"] = 0
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .memberVip("v2/good/virtual/", params)
            .enqueue(object : ApiCallback<Result<GoodsDetails>>() {
                override fun onError(call: Call<Result<GoodsDetails>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<GoodsDetails>>,
                    t: Result<GoodsDetails>?
                ) {
                    Log.e("zwl", "success: ")
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            preorderData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })

    }
    /**
     * Exposes memberVip's GoodsDetails, not the course details from getCollegeDetails; those are
     * in collegeDetailsDatas.
     */
    val collegeData: LiveData<GoodsDetails>
        get() = preorderData


    /**
     * Puts courseId into the map as an Int and posts the CollegeDetails to collegeDetailsDatas. A
     * failed or non-200 call leaves the last posted details in place.
     */
    fun getCollegeDetails(courseId:Int) {
        val params = HashMap<String, Any>()
        params["courseId"] = courseId
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .getCollegeDetailsData("v1/lightning/material/course/", params)
            .enqueue(object : ApiCallback<Result<CollegeDetails>>() {
                override fun onError(call: Call<Result<CollegeDetails>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<CollegeDetails>>,
                    t: Result<CollegeDetails>?
                ) {
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            collegeDetailsData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })

    }

    val collegeDetailsDatas: LiveData<CollegeDetails>
        get() = collegeDetailsData
    /**
     * super.onCreate() runs first, so the base class's own setup is done before memberVip enqueues
     * the first request.
     */
    override fun onCreate() {
        super.onCreate()
        memberVip()
    }


    /**
     * Creates a WeChat prepay order from goodId alone and posts it to wecharDatas. weicharPay
     * below is a separate course-material call with its own endpoint and LiveData, so observers of
     * one never receive the other's order.
     */
    fun wecharPay(goodId:String){
        val params = HashMap<String, Any>()
        params["goodId"] = goodId
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .wecharPay("v1/wechat/pay/prepay/", params)
            .enqueue(object : ApiCallback<Result<WechatPayBean>>() {
                override fun onError(call: Call<Result<WechatPayBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<WechatPayBean>>,
                    t: Result<WechatPayBean>?
                ) {
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            wecharData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })
    }

    val wecharDatas: LiveData<WechatPayBean>
        get() = wecharData

    /**
     * The Alipay counterpart of wecharPay. It sends the same goodId-only map and posts the result
     * to aliPayDatas; aliPays is the course-material variant.
     */
    fun aliPay(goodId:String){
        val params = HashMap<String, Any>()
        params["goodId"] = goodId
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .aliPay("v1/ali/pay/prepay/", params)
            .enqueue(object : ApiCallback<Result<AliPayBean>>() {
                override fun onError(call: Call<Result<AliPayBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<AliPayBean>>,
                    t: Result<AliPayBean>?
                ) {
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            aliPayData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })
    }
    val aliPayDatas: LiveData<AliPayBean>
        get() = aliPayData


    /**
     * Sends lightningMaterialCourseId alongside goodId, both as strings, to the material WeChat
     * path. The WechatPayBean goes to wecharPreData, apart from wecharDatas, so both kinds of
     * order can be observed at the same time without mixing.
     */
    fun weicharPay(goodId:String,lightningMaterialCourseId:String){
        val params = HashMap<String, Any>()
        params["goodId"] = goodId
        params["lightningMaterialCourseId"] = lightningMaterialCourseId

        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .materialwecharPay("v1/lightning/material/wechat/pay/", params)
            .enqueue(object : ApiCallback<Result<WechatPayBean>>() {
                override fun onError(call: Call<Result<WechatPayBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<WechatPayBean>>,
                    t: Result<WechatPayBean>?
                ) {
                    // These log calls only trace which branch ran; they change neither the status
                    // nor the posted data.
                    Log.e("zwl", "onResponse: ", )
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            Log.e("zwl", "onResponse:成功 ", )
                            weicharPayData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                        Log.e("zwl", "onResponse:失败 ", )
                    }

                }

            })
    }
    val wecharPreData: LiveData<WechatPayBean>
        get() = weicharPayData


    /**
     * Takes the same two parameters as weicharPay but sends them to the material Alipay path. The
     * AliPayBean goes to aliPreData, not aliPayDatas.
     */
    fun aliPays(goodId:String,lightningMaterialCourseId:String){
        val params = HashMap<String, Any>()
        params["goodId"] = goodId
        params["lightningMaterialCourseId"] = lightningMaterialCourseId

        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .materialaliPay("v1/lightning/material/ali/pay/", params)
            .enqueue(object : ApiCallback<Result<AliPayBean>>() {
                override fun onError(call: Call<Result<AliPayBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<AliPayBean>>,
                    t: Result<AliPayBean>?
                ) {
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            materialaliPayData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })
    }

    val aliPreData: LiveData<AliPayBean>
        get() = materialaliPayData

    /**
     * Sends a one-entry map with a channel key and posts the ServiceInfo to serviceDataDetails
     * under the same 200 rule as the other ApiService calls.
     */
    fun selectServiceMessage() {
        val params = HashMap<String, Any>()
        params["channel"] = ""
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .serviceData("v1/koc/wx/office", params)

            .enqueue(object : ApiCallback<Result<ServiceInfo>>() {
                override fun onError(call: Call<Result<ServiceInfo>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<ServiceInfo>>,
                    t: Result<ServiceInfo>?
                ) {
                    if (t != null) {
                        if (t.code == 200) {
                            updateStatus(1, true)
                            serviceData.postValue(t.data)
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                    }

                }

            })
    }
    val serviceDataDetails: LiveData<ServiceInfo>
        get() = serviceData



    /**
     * Sends the same goodId and lightningMaterialCourseId pair as weicharPay and aliPays, but to
     * the free-preorder path. The result is a FreePreorder posted to freepreData, and no pay bean
     * is produced.
     */
    fun freePreorder(goodId:String,lightningMaterialCourseId:String) {
        val params = HashMap<String, Any>()
        params["goodId"] = goodId
        params["lightningMaterialCourseId"] = lightningMaterialCourseId
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .freePreorder("v1/lightning/material/course/free/preorder/", params)
            .enqueue(object : ApiCallback<Result<FreePreorder>>() {
                override fun onError(call: Call<Result<FreePreorder>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message,true)
                    Log.e("zwl", "ERROR: " + t.message)

                }

                override fun onResponse(
                    call: Call<Result<FreePreorder>>,
                    t: Result<FreePreorder>?
                ) {
                    if (t != null) {
                        Log.e("zwl", "onResponse: 200", )
                        if (t.code == 200) {
                            updateStatus(1, true)
                            freepreorderData.postValue(t.data)
                            Log.e("zwl", "onResponse", )
                        }else{
                            sendMessage(t.message,true)
                        }
                    }else {
                        sendMessage(R.string.server_error,true)
                        Log.e("zwl", "onResponse: 200", )
                    }

                }

            })

    }
    /**
     * Only freePreorder writes the value behind this property. Like the other data properties, it
     * still holds its previous value after a failed or non-200 call.
     */
    val freepreData: LiveData<FreePreorder>
        get() = freepreorderData
}
