/*
 * RxJava observer for the course-order request of CourseRecordActivity. onNext copies the list
 * into the activity's orders field and refreshes its adapter. Both onNext and onError end in
 * finishLoading, which stops the refresh and sets the empty view from that field.
 */
package lib.feature.main.ui.course;

import android.view.View;

import com.elrodex.youliao.test.Result;
import com.elrodex.youliao.ui.course.CourseRecordActivity;

import java.util.List;

import app.lib.core.mine.bean.CurriculumBean;
import io.reactivex.observers.DisposableObserver;

/**
 * Shows the loaded course orders in CourseRecordActivity, closes its refresh spinner and shows the
 * empty text while there are none.
 */
public class CourseOrderObserver extends DisposableObserver<Result<List<CurriculumBean>>> {

    public CourseRecordActivity activity;

    public CourseOrderObserver(CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Result<List<CurriculumBean>> result) {
        // Any code other than 200, or null data, leaves the earlier orders in place, so the empty
        // view then reflects the earlier list.
        if (result.getCode() == 200 && result.getData() != null) {
            activity.orders = result.getData();
            activity.adapter.notifyDataSetChanged();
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

    /**
     * Reads the activity's orders field rather than the result, so it also works after an error.
     */
    public void finishLoading() {
        activity.refreshLayout.finishRefresh();
        boolean empty = activity.orders == null || activity.orders.isEmpty();
        activity.courseEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
