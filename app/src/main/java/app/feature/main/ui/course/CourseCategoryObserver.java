package app.feature.main.ui.course;

import com.elrodex.youliao.test.Result;
import com.elrodex.youliao.ui.course.CourseCategoryFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.shop.model.CollegeData;
import app.shop.model.CollegeData.CollegeMaterial;
import io.reactivex.observers.DisposableObserver;

/**
 * Puts one page of courses into CourseCategoryFragment as a section of its own. A refresh
 * (loadType 0) first removes the sections shown so far, a load-more (1) adds below them. Either way
 * the spinner of the refresh layout closes.
 */
public class CourseCategoryObserver extends DisposableObserver<Result<CollegeData>> {

    public CourseCategoryFragment fragment;
    public int loadType;
    public SmartRefreshLayout refreshLayout;

    public CourseCategoryObserver(CourseCategoryFragment fragment, int loadType, SmartRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.loadType = loadType;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onNext(Result<CollegeData> result) {
        CollegeData data = result.getData();
        if (result.getCode() == 200 && data != null) {
            fragment.totalPages = data.pageCount == null ? 0 : data.pageCount;
            List<CollegeMaterial> courses = data.collegeMaterials == null
                    ? new ArrayList<CollegeMaterial>() : data.collegeMaterials;
            if (loadType == 0) {
                fragment.adapter.removeAllSections();
            }
            // The header names the page the section holds, e.g. 第2页 / 共5页.
            fragment.adapter.addSection(fragment.new CourseSection(
                    fragment.new HeaderData("第" + fragment.page + "页", "共" + fragment.totalPages + "页"),
                    courses));
            fragment.adapter.notifyDataSetChanged();
        }
        finishLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        finishLoading();
    }

    @Override
    public void onComplete() {
    }

    public void finishLoading() {
        if (loadType == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
