/*
 * Fetches course lists, course details, home videos, VIP goods, user info and WeChat prepay data
 * over Retrofit, and hands each result to screens through its own LiveData stream. Every fetch
 * method builds a fresh parameter map, enqueues a call on the ApiService from getRetrofitService,
 * and in the callback either posts the payload, sends a message, or marks failure. The private
 * MutableLiveData fields are the only state kept between calls, and nothing stops requests from
 * overlapping, so the last response to arrive for a stream is the value it holds. Observers can
 * subscribe before or after a call, since LiveData hands its latest value to a new observer.
 */
package com.elrodex.youliao.college

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrodex.youliao.R
import com.elrodex.youliao.home.bean.HomeDataBean
import com.elrodex.youliao.test.ApiService
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import app.shop.model.CollegeData
import app.shop.model.CollegeDetails
import shared.core.app.data.pay.GoodsDetails
import shared.core.app.data.pay.WechatPayBean
import app.user.UserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.Call
import javax.inject.Inject

/**
 * Every request follows one pattern. It sets status 0 first, then 1 on code 200 or 3 on a
 * transport error. Results go out with postValue, which may be called from any thread.
 */
@HiltViewModel
class ClDataViewModel @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(application, model) {

    /**
     * Course list results. The two getCollegeData overloads are the only writers, and collegeData
     * exposes it.
     */
    private val collegeLiveData = MutableLiveData<CollegeData>()
    /**
     * Written only by getCollegeDetails and read through collegeDetailsDatas.
     */
    private val collegeDetailsData = MutableLiveData<CollegeDetails>()
    /**
     * Written only by getHomeData and read through homeVideoData.
     */
    private val homeData = MutableLiveData<HomeDataBean>()
    /**
     * Written only by memberVip and read through goodsData.
     */
    private val goodsList = MutableLiveData<GoodsDetails>()
    /**
     * Written only by wecharPay and read through wxPayResultBean.
     */
    private val wxPayStatusBean = MutableLiveData<WechatPayBean>()

    /**
     * Written only by selectUserMessgae. It is exposed by the function selectUserInfo rather than
     * by a property like the other streams.
     */
    private val selectUserData = MutableLiveData<UserInfo>()

    /**
     * Exposes collegeLiveData read-only. Both getCollegeData overloads post here, so
     * observers cannot tell which call produced a value, and the later response replaces the
     * earlier one.
     */
    val collegeData: LiveData<CollegeData>
        get() = collegeLiveData

    /**
     * 详情信息
     */
    fun getCollegeDetails(courseId: Int) {
        // A new map is built on each call, so two requests in flight never share or overwrite each
        // other's parameters.
        val parms: MutableMap<String, Any> = HashMap()
        parms["courseId"] = courseId
        updateStatus(0)

        // The relative path string and the map both go to the ApiService method, which builds the
        // actual request from them.
        getRetrofitService(ApiService::class.java)
            .getCollegeDetailsData("v1/lightning/material/course/", parms)
            .enqueue(object :ApiCallback<Result<CollegeDetails>>(){
                override fun onError(call: Call<Result<CollegeDetails>>, t: Throwable) {
                    // Only transport failures reach here, such as no network or a body that fails
                    // to parse, and not HTTP responses with a non-200 code.
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    // Logged under the AppLog tag, which the splash screen's ad callbacks also
                    // use.
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<CollegeDetails>>, result: Result<CollegeDetails>?) {
                    // A null body sends the generic data_error message. A non-200 code sends only
                    // the server message, and the status stays as set before the request.
                    if (result != null) {
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: CollegeDetails? = result.data
                            // data may be null even with code 200, and observers then receive
                            // null.
                            collegeDetailsData.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        // Sends a string resource id rather than text, so the receiver resolves
                        // the message itself.
                        sendMessage(R.string.data_error, true)
                    }
                }

            })
    }
    /**
     * 详情信息
     */
    val collegeDetailsDatas: LiveData<CollegeDetails>
        get() = collegeDetailsData

    /**
     * 商品数据
     */
    val goodsData: LiveData<GoodsDetails>
        get() = goodsList

    /**
     *  首页视频接口
     * */
    fun getHomeData(categoryId: Int,pageIdx:Int) {
        val parms: MutableMap<String, Any> = HashMap()
        // The map carries two keys. For example, categoryId 5 and pageIdx 2 gives {categoryId=5,
        // pageIdx=2}.
        parms["categoryId"] = categoryId
        // pageIdx is passed through as given, with no range check here.
        parms["pageIdx"] = pageIdx

        updateStatus(0)

        getRetrofitService(ApiService::class.java)
            .getHomeData("v1/lightning/material/videos/", parms)
            .enqueue(object :ApiCallback<Result<HomeDataBean>>(){
                override fun onError(call: Call<Result<HomeDataBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<HomeDataBean>>, result: Result<HomeDataBean>?) {
                    if (result != null) {
                        // A response such as code 500 with a body falls to the else branch, so
                        // homeData keeps whatever page it last held instead of being cleared.
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: HomeDataBean? = result.data
                            // Each page replaces the previous value instead of being appended, so
                            // a screen that pages through videos must collect the pages itself.
                            homeData.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.data_error, true)
                    }
                }

            })
    }

    /**
     * 首页视频接口
     * */
    val homeVideoData: LiveData<HomeDataBean>
        get() = homeData

    /**
     * courseType 内容类型
     * categoryId 课程分类Id
     * pageIdx 内容页
     */
    fun getCollegeData(courseType: Int,categoryId: Int,pageIdx:Int) {
        val parms: MutableMap<String, Any> = HashMap()
        parms["courseType"] = courseType
        parms["categoryId"] = categoryId
        // All three keys are always sent. For example, courseType 1, categoryId 3 and pageIdx 0
        // gives {courseType=1, categoryId=3, pageIdx=0}.
        parms["pageIdx"] = pageIdx

        updateStatus(0)

        getRetrofitService(ApiService::class.java)
            .getCollegeData("v1/lightning/material/courses/", parms)
            .enqueue(object :ApiCallback<Result<CollegeData>>(){
                override fun onError(call: Call<Result<CollegeData>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<CollegeData>>, result: Result<CollegeData>?) {
                    if (result != null) {
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: CollegeData? = result.data
                            // A slower response from an earlier page or category can arrive after
                            // a newer one and overwrite it here.
                            collegeLiveData.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.data_error, true)
                    }
                }

            })
    }
    /**
     * courseType 内容类型
     * pageIdx 内容页
     */
    fun getCollegeData(courseType: Int,pageIdx:Int) {
        // Same endpoint as the getCollegeData above, but without categoryId.
        val parms: MutableMap<String, Any> = HashMap()
        // Only two keys go into the map. For example, courseType 2 and pageIdx 1 gives
        // {courseType=2, pageIdx=1}, with no categoryId key at all.
        parms["courseType"] = courseType
        parms["pageIdx"] = pageIdx

        updateStatus(0)

        getRetrofitService(ApiService::class.java)
            .getCollegeData("v1/lightning/material/courses/", parms)
            .enqueue(object :ApiCallback<Result<CollegeData>>(){
                override fun onError(call: Call<Result<CollegeData>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<CollegeData>>, result: Result<CollegeData>?) {
                    if (result != null) {
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: CollegeData? = result.data
                            // This writes to the same stream as the three-argument overload, so a
                            // screen that mixes both calls cannot tell the results apart.
                            collegeLiveData.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.data_error, true)
                    }
                }

            })
    }
    /**
     * 微信支付返回
     */
    val wxPayResultBean: LiveData<WechatPayBean>
        get() = wxPayStatusBean

    /**
     * VIP虚拟商品列表
     */
    fun memberVip() {
        // The map never depends on any argument, so every call sends the same request.
        val parms: MutableMap<String, Any> = HashMap()
        // Always requests category 0.
        parms["category"] = 0
        updateStatus(0)

        getRetrofitService(ApiService::class.java)
            .memberVip("v2/good/virtual/", parms)
            .enqueue(object :ApiCallback<Result<GoodsDetails>>(){
                override fun onError(call: Call<Result<GoodsDetails>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<GoodsDetails>>, result: Result<GoodsDetails>?) {
                    if (result != null) {
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: GoodsDetails? = result.data
                            // Observers of goodsData receive the goods payload, or null when code
                            // 200 comes with no data.
                            goodsList.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.data_error, true)
                    }
                }

            })
    }

    /**
     * 监听数据
     */
    fun selectUserInfo(): LiveData<UserInfo>{
        // The mutable field is returned under the read-only LiveData type, so callers cannot post
        // to it without a cast.
        return selectUserData
    }

    /**
     * 查询用户信息
     */
    fun selectUserMessgae() {
        // The map stays empty, so this request carries no parameters of its own.
        val parms: MutableMap<String, Any> = HashMap()
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .selectUserMessgae("v1/user/info", parms)
            .enqueue(object: ApiCallback<Result<UserInfo>>(){
                // Unlike the other requests, this handler writes no log line, so a transport
                // failure here appears only through the status and the message.
                override fun onError(call: Call<Result<UserInfo>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                }
                override fun onResponse(call: Call<Result<UserInfo>>, result: Result<UserInfo>?) {
                    if (result != null) {
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: UserInfo? = result.data
                            // The posted user info may be null when the server returns code 200
                            // without data.
                            selectUserData.postValue(data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.data_error, true)
                    }
                }
            })
    }

    /**
     * 微信预支付
     */
    fun wecharPay(goodId: String) {
        // Every call starts a new prepay request. Two taps in a row enqueue two calls, and the
        // later response is the one left in wxPayStatusBean.
        val parms: MutableMap<String, Any> = HashMap()
        // goodId is sent as a string, unlike the numeric ids elsewhere.
        parms["goodId"] = goodId

        updateStatus(0)

        getRetrofitService(ApiService::class.java)
            .wecharPay("v1/wechat/pay/prepay/", parms)
            .enqueue(object :ApiCallback<Result<WechatPayBean>>(){
                // On a transport failure nothing is posted, so wxPayResultBean still holds the
                // previous prepay result, if any.
                override fun onError(call: Call<Result<WechatPayBean>>, t: Throwable) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    Log.e("AppLog", "ERROR: " + t.message)
                }
                override fun onResponse(call: Call<Result<WechatPayBean>>, result: Result<WechatPayBean>?) {
                    if (result != null) {
                        // Any other code, or a null body, leaves wxPayStatusBean unchanged and
                        // only sends a message.
                        if (result.code == 200) {
                            updateStatus(1, true)
                            val data: WechatPayBean? = result.data
                            // Observers of wxPayResultBean receive this prepay result, which may
                            // be null.
                            wxPayStatusBean.postValue(data)
                        } else
                            sendMessage(result.message, true)
                    } else
                        sendMessage(R.string.data_error, true)
                }
            })
    }

}
