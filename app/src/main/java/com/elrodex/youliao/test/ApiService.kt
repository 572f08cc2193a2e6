/*
 * Declares the app's HTTP calls for Retrofit. Every method but the last takes its path at call
 * time through @Url, along with a map of query parameters, and returns a Call the caller must
 * execute or enqueue. Each answer is wrapped in Result. createPayOrder has a fixed path and two
 * named query parameters, and returns an RxJava Observable. @JvmSuppressWildcards on the interface
 * keeps Kotlin from emitting wildcard types for the Map parameters, so Retrofit sees a plain Map
 * of String to Object.
 */
package com.elrodex.youliao.test

import app.lib.core.mine.bean.CurriculumBean
import app.model.ServiceInfo
import app.model.video.VideoInfo
import app.model2.VideoFeed
import app.shop.model.CollegeData
import app.shop.model.CollegeDetails
import app.user.UserInfo
import com.elrodex.youliao.home.bean.HomeDataBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import shared.core.app.data.pay.AliPayBean
import shared.core.app.data.pay.FreePreorder
import shared.core.app.data.pay.GoodsDetails
import shared.core.app.data.pay.WechatPayBean

/**
 * The app's API. Callers pass the path (relative to the API base URL) and the query parameters.
 */
@JvmSuppressWildcards
interface ApiService {
    @GET
    fun getCollegeDetailsData(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<CollegeDetails>>

    @GET
    fun getHomeData(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<HomeDataBean>>

    @GET
    fun getCollegeData(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<CollegeData>>

    @GET
    fun memberVip(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<GoodsDetails>>

    @GET
    fun selectUserMessgae(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<UserInfo>>

    @GET
    fun wecharPay(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<WechatPayBean>>

    @GET
    fun aliPay(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<AliPayBean>>

    @GET
    fun materialwecharPay(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<WechatPayBean>>

    @GET
    fun materialaliPay(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<AliPayBean>>

    @GET
    fun serviceData(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<ServiceInfo>>

    @GET
    fun freePreorder(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<FreePreorder>>

    /**
     * The payload is a list, so data holds List<CurriculumBean>.
     */
    @GET
    fun purchaseRecord(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<List<CurriculumBean>>>

    @GET
    fun unifiedparse(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<VideoInfo>>

    @GET
    fun batchDownload(@Url url: String, @QueryMap params: Map<String, Any>): Call<Result<VideoFeed>>

    /** Prepay order for a VIP good, the same request as wecharPay; the server ignores extra. */
    @GET("v1/wechat/pay/prepay/")
    fun createPayOrder(@Query("goodId") goodId: String, @Query("extra") extra: String): Observable<Result<WechatPayBean>>
}
