/*
 * Sends a share link to the watermark-parsing endpoint and exposes the parsed video through
 * LiveData. parseShareUrl starts the request asynchronously; its callback reports progress through
 * updateStatus and errors through sendMessage, and puts a successful result into searchData, which
 * screens observe via getGetSearchData.
 */
package com.elrodex.youliao.home.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.video.VideoInfo
import com.elrodex.youliao.test.ApiService
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Call

@HiltViewModel
class SearchViewMolder @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(
    application, model
) {
    /**
     * Written only from the network callback; postValue delivers the update on the main thread,
     * and observers receive only the latest value.
     */
    private val searchData = MutableLiveData<VideoInfo>()
    fun getGetSearchData(): LiveData<VideoInfo> {
        return searchData
    }

    fun parseShareUrl(shareUrl:String) {
        // Status 0 is set before the request, then 1 on success or 3 when the call itself fails.
        updateStatus(0)
        val params: MutableMap<String, Any> = HashMap()
        params["shareUrl"] = shareUrl
        getRetrofitService(
            ApiService::class.java).unifiedparse("v1/watermark/unifiedparse/",params).enqueue(object : ApiCallback<Result<VideoInfo>>() {
            override fun onError(call: Call<Result<VideoInfo>>, t: Throwable) {
                updateStatus(3,true)
                sendMessage(t.message,true)
                Log.e("devlog", "onError: " + t.message)
            }

            override fun onResponse(
                call: Call<Result<VideoInfo>>,
                result: Result<VideoInfo>?
            ) {
                if(result!=null)
                {
                    // This endpoint signals success with code 0 and carries the payload in video;
                    // any other code shows errMsg and posts nothing.
                    if(result.code==0) {
                        updateStatus(1,true)
                        searchData.postValue(result.video)
                    }else{
                        sendMessage(result.errMsg,true)
                    }
                }else {
                    sendMessage(com.king.frame.mvvmframe.R.string.network_data_exception,true)
                }

            }
        })
    }

    override fun onCreate() {
        super.onCreate()
    }
}
