/*
 * Handles a tap on one recommended course: the tap is first logged as an analytics event, then a
 * logged-in user gets the course detail, and anyone else gets the login screen with a prompt to
 * log in. The adapter supplies the context for every step.
 */
package app.feature.main.ui.course;

import android.view.View;

import com.elrodex.youliao.college.CollegeDetailsActivity;
import com.elrodex.youliao.ui.course.CourseCategoryRecommendFragment;
import com.elrodex.youliao.ui.home.LoginActivity;

import app.core.common.net.user.UserManager;
import app.shared.tools.stats.AnalyticsTracker;
import app.shop.model.CollegeData.CollegeMaterial;
import app.widget.toast.ToastUtil;

/**
 * Opens a recommended course, as a course row of CourseCategoryFragment does: the course detail
 * when logged in, otherwise the login screen.
 */
public class CourseClickListener implements View.OnClickListener {

    public CourseCategoryRecommendFragment.CourseRecommendAdapter adapter;
    public CollegeMaterial course;

    public CourseClickListener(CourseCategoryRecommendFragment.CourseRecommendAdapter adapter, CollegeMaterial course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.onEvent(adapter.context, "FM_COURSE_CLICK");
        // Login is read again from the stored preferences on each tap, so a login made after this
        // listener was created counts on the next click.
        if (UserManager.getInstance().isLoggedIn()) {
            CollegeDetailsActivity.start(adapter.context, course.id, 0);
        } else {
            LoginActivity.start(adapter.context);
            ToastUtil.show("请先登录");
        }
    }
}
