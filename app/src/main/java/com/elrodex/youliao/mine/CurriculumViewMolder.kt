/*
 * Fetches one page of purchase records for a course type and publishes the list through LiveData
 * for CurriculumActivity to merge. Each curriculum call builds the query map, marks status 0 and
 * enqueues an asynchronous request. On code 200 the callback sets status 1 and posts the data; on
 * other codes it sends the server message; when the call fails it sets status 3 and sends the
 * error text.
 */
package com.elrodex.youliao.mine

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lib.core.mine.bean.CurriculumBean
import com.elrodex.youliao.test.ApiService
import com.elrodex.youliao.test.Result
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Call

@HiltViewModel
class CurriculumViewMolder @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(
    application, model
) {

    /**
     * Holds only the latest page, not an accumulated list; merging across pages is left to the
     * observer.
     */
    private val preorderData = MutableLiveData<List<CurriculumBean>>()
    fun getCollegeData(): LiveData<List<CurriculumBean>> {
        return preorderData
    }

    fun curriculum(courseType:Int,page:Int) {
        val params: MutableMap<String, Any> = HashMap()
        params.put("courseType",courseType)
        params.put("pageIdx",page)
        updateStatus(0)
        getRetrofitService(ApiService::class.java).purchaseRecord("v1/lightning/material/courses/purchase/records/",params).enqueue(object : ApiCallback<Result<List<CurriculumBean>>>() {
            override fun onError(call: Call<Result<List<CurriculumBean>>>, t: Throwable) {
                updateStatus(3,true)
                sendMessage(t.message,true)
                Log.e("devlog", "ERROR: " + t.message)
            }
            override fun onResponse(
                call: Call<Result<List<CurriculumBean>>>,
                result: Result<List<CurriculumBean>>?
            ) {
                if(result!=null)
                {
                    // Unlike the search endpoint, success here is code 200, with the list in data
                    // and any failure text in message.
                    if(result.code==200) {
                        updateStatus(1,true)
                        preorderData.postValue(result.data)
                    }else{
                        sendMessage(result.message,true)
                    }
                }else {
                    sendMessage(com.king.frame.mvvmframe.R.string.network_data_exception,true)
                }

            }
        })
    }


}
