/*
 * Runs the batch watermark-parsing request for a share link and page cursor through the Retrofit
 * ApiService, and reports progress through the base view model's status and message events.
 * Results with code 0 go into a private MutableLiveData that screens read through the read-only
 * batchDownDatas, and every failure path sets status 3. The caller's context is used only for the
 * failure toasts.
 */
package com.elrodex.youliao.watermark

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elrodex.youliao.R
import com.elrodex.youliao.test.ApiService
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback

import app.model2.VideoFeed

import retrofit2.Call

import javax.inject.Inject

/**
 * ================================================
 * 描    述：批量解析模式
 * ================================================
 */
class BatchDownLoadViewMolder @Inject constructor(application: Application, model: BaseModel?) :
    DataViewModel(application, model) {
    private val batchDownData = MutableLiveData<VideoFeed>()
    /**
     * Each call sends one request with the given cursor. The response's own cursor is not read
     * here, so paging is left to whoever observes batchDownDatas.
     */
    fun getBatchDownData(shareUrl: String, cursor: String, context: Context) {
        val params: MutableMap<String, Any> = HashMap()
        params["shareUrl"] = shareUrl
        params["cursor"] = cursor
        // Status is set to 0 before the request, 1 on success and 3 on a network error, a non-zero
        // code or a null result.
        updateStatus(0)
        getRetrofitService(ApiService::class.java)
            .batchDownload("v2/watermark", params)
            .enqueue(object : ApiCallback<Result<VideoFeed>>() {
                override fun onError(call: Call<Result<VideoFeed>>, t: Throwable) {
                    updateStatus(
                        3,
                        true
                    )
                    sendMessage(t.message, true)
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<Result<VideoFeed>>,
                    result: Result<VideoFeed>?
                ) {
                    if (result != null) {
                        if (result.code == 0) {
                            updateStatus(
                                1,
                                true
                            )
                            // postValue hands the feed to observers on the main thread; if two
                            // results are posted before it runs, observers see only the later one.
                            batchDownData.postValue(result.data)
                        } else {
                            updateStatus(3, true)
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show()
                            sendMessage(result.message, true)
                        }
                    } else {
                        // A null body gets the generic empty_msg string instead of a server
                        // message, and no toast.
                        updateStatus(3, true)
                        sendMessage(R.string.empty_msg, true)
                    }
                }
            })
    }


    /**
     * Read-only view of batchDownData, so observers cannot post values themselves.
     */
    val batchDownDatas: LiveData<VideoFeed>
        get() = batchDownData
}
