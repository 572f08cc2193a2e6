/*
 * Runs two kinds of network requests, an app search and an event report, and publishes their
 * results through LiveData. Each request sets status 0 first. On a zero result code the callback
 * sets status 1 and posts the payload. A non-zero code or a null body only sends a message. A
 * transport error sets status 3, sends the error text and logs it. Observers read results through
 * applyDataMsg and reportClickMsg.
 */
package com.elrodex.youliao.yyb

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.apps.AppListResponse
import app.apps.DeviceUtil
import app.apps.ReportResponse
import app.net.ApiClient
import app.ui.IpAddressUtil
import app.util.LogUtils
import com.elrodex.youliao.R
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import okhttp3.RequestBody
import retrofit2.Call
import java.util.HashMap
import javax.inject.Inject

class ApplyViewMoldel @Inject constructor(application: Application, model: BaseModel?) :
    DataViewModel(application, model) {
    /**
     * Backing LiveData for search results; only a response with code 0 posts to it.
     */
    private val applyList: MutableLiveData<AppListResponse> = MutableLiveData()
    /**
     * Backing LiveData for report responses, posted only when the report call returns code 0.
     */
    private val reportEvent: MutableLiveData<ReportResponse> = MutableLiveData()
    /**
     * Mutable search text that other code may set or observe; no method here reads or writes it.
     */
    var seachContent: MutableLiveData<String> = MutableLiveData()

    /**
     * Collects device and network identifiers plus the keyword into a map and enqueues it to the
     * search endpoint, returning before any result arrives.
     */
    fun searchApps(
        context: Context,
        oaid: String,
        keyWord:String
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["client_ip"] = IpAddressUtil.getIpAddress(context)
        params["mode"] = Build.MODEL
        params["manufacture"] = Build.MANUFACTURER
        params["macAddress"] = DeviceUtil.getMacAddress()
        // A null IMEI is sent as the integer 0, so this map value can be either a String or an
        // Int.
        params["imei"] = DeviceUtil.getImei(context) ?: 0
        params["androidId"] = DeviceUtil.getAndroidId(context)
        params["oaid"] = oaid
        params["pageSize"] = "50"
        params["channelNo"] = "niuchicao2"
        params["pageContext"] = ""
        params["keyWord"] = keyWord

        // Status 0 is set on the calling thread before enqueueing; every later status update comes
        // from the callback.
        updateStatus(0)
        ApiClient.gameApi
            .applyData("app/customer/getsearchlist", params)
            .enqueue(object : ApiCallback<Result<AppListResponse?>?>() {
                override fun onResponse(
                    call: Call<Result<AppListResponse?>?>,
                    result: Result<AppListResponse?>?
                ) {
                    // A null body counts as a request error and is reported with the generic
                    // string resource, with no status change.
                    if (result != null) {
                        if (result.code == 0) {
                            updateStatus(1, true)
                            // postValue lets the callback deliver from any thread; observers get
                            // the value on the main thread, and rapid posts may collapse to the
                            // last one.
                            applyList.postValue(result.data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.http_request_error, true)
                    }
                }

                override fun onError(
                    call: Call<Result<AppListResponse?>?>,
                    t: Throwable
                ) {
                    // Transport failures set status 3, show the throwable's message and pass the
                    // throwable to LogUtils.
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    LogUtils.logError(t, StringBuilder().append("ERRORasasasa: "), "dev")
                }
            })
    }

    /**
     * Sends an already built request body to one of four report endpoints chosen by reportType,
     * using the same status and message flow as searchApps.
     */
    fun clickReport(
        context: Context,
        params: RequestBody,
        reportType:Int
    ) {
        updateStatus(0)
        // 0, 1 and 2 pick exposure, click and download; any other value, for example 3 or -1,
        // falls through to install.
        val url = when(reportType) {
           0-> "app/yyb/customer/reportexposure"
           1-> "app/yyb/customer/reportclick"
           2-> "app/yyb/customer/reportdownload"
           else-> "app/yyb/customer/reportinstall"
        }
        ApiClient.gameApi
            .reportClick(url, params)
            .enqueue(object : ApiCallback<Result<ReportResponse?>?>() {
                override fun onResponse(
                    call: Call<Result<ReportResponse?>?>,
                    result: Result<ReportResponse?>?
                ) {
                    if (result != null) {
                        if (result.code == 0) {
                            updateStatus(1, true)
                            reportEvent.postValue(result.data)
                        } else {
                            sendMessage(result.message, true)
                        }
                    } else {
                        sendMessage(R.string.http_request_error, true)
                    }
                }

                override fun onError(
                    call: Call<Result<ReportResponse?>?>,
                    t: Throwable
                ) {
                    updateStatus(3, true)
                    sendMessage(t.message, true)
                    LogUtils.logError(t, StringBuilder().append("ERRORasasasa: "), "dev")
                }
            })
    }

    /**
     * Returns the backing LiveData itself, so holders of this getter can also post to it.
     */
    val applyDataMsg:MutableLiveData<AppListResponse>
    get() = applyList

    val reportClickMsg:MutableLiveData<ReportResponse>
    get() = reportEvent

}
