/*
 * Receives one page of a course request as an RxJava observer and writes it into the fields
 * CourseCategoryRecommendFragment exposes: courseList, totalPages and adapter. The caller passes
 * loadType and the refresh layout, whose spinner this observer closes on success, on a refused
 * answer and on failure.
 */
package app.feature.main.ui.course;

import com.elrodex.youliao.test.Result;
import com.elrodex.youliao.ui.course.CourseCategoryRecommendFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.shop.model.CollegeData;
import io.reactivex.observers.DisposableObserver;

/**
 * Adds one page of courses to CourseCategoryRecommendFragment's list. A refresh (loadType 0) first
 * empties the list, a load-more (1) appends. Either way the spinner of the refresh layout closes.
 */
public class CourseRecommendObserver extends DisposableObserver<Result<CollegeData>> {

    public CourseCategoryRecommendFragment fragment;
    public int loadType;
    public SmartRefreshLayout refreshLayout;

    public CourseRecommendObserver(CourseCategoryRecommendFragment fragment, int loadType, SmartRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.loadType = loadType;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onNext(Result<CollegeData> result) {
        CollegeData data = result.getData();
        // A code other than 200, or no data, leaves the list and page count as they were, but the
        // spinner still closes below.
        if (result.getCode() == 200 && data != null) {
            if (loadType == 0) {
                fragment.courseList.clear();
            }
            if (data.collegeMaterials != null) {
                fragment.courseList.addAll(data.collegeMaterials);
            }
            // A missing pageCount counts as 0 pages.
            fragment.totalPages = data.pageCount == null ? 0 : data.pageCount;
            fragment.adapter.notifyDataSetChanged();
        }
        finishLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Without this the spinner would keep turning after a network failure.
        finishLoading();
    }

    @Override
    public void onComplete() {
    }

    public void finishLoading() {
        // Only 0 ends a pull-to-refresh; any other value ends a load-more.
        if (loadType == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
