/*
 * Declares the course endpoints that RetrofitService creates on its Retrofit, so each path is
 * relative to the api_base_url setting and each request goes through ApiClient's client, which
 * adds the stored token once a user is logged in.
 */
package app.core.base.api;

import com.elrodex.youliao.test.Result;

import java.util.List;

import app.lib.core.mine.bean.CurriculumBean;
import app.shop.model.CollegeData;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The course calls of the Java screens, as RxJava streams.
 */
public interface VideoBatchApi {
    @GET("v1/lightning/material/courses/")
    Observable<Result<CollegeData>> getCourses(@Query("categoryId") int categoryId, @Query("courseType") int courseType,
                                               @Query("pageIdx") int pageIdx);

    @GET("v1/lightning/material/courses/purchase/records/")
    Observable<Result<List<CurriculumBean>>> getCourseOrders(@Query("courseType") int courseType);

    /**
     * Same path and same query names as getCourses; the two differ only in name.
     */
    @GET("v1/lightning/material/courses/")
    Observable<Result<CollegeData>> getRecommendVideos(@Query("categoryId") int categoryId, @Query("courseType") int courseType,
                                                       @Query("pageIdx") int pageIdx);
}
