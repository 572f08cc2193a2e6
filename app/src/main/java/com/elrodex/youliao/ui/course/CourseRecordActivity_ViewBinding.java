/*
 * Attaches CourseRecordActivity's title, refresh layout, list and empty-state views, and routes
 * clicks on the back view to onUserAction; unbind reverses both. The back view is kept in backView
 * because the activity has no field for it, and unbind needs it to remove the click listener.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  public CourseRecordActivity target;

  public View backView;

  @UiThread
  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, 2131362411, "field 'mTitle'", AppCompatTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362497, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourseRecords = Utils.findRequiredViewAsType(source, 2131362516, "field 'rvCourseRecords'", RecyclerView.class);
    target.courseEmpty = Utils.findRequiredViewAsType(source, 2131362042, "field 'courseEmpty'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131362408, "method 'onUserAction'");
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap doesn't reach onUserAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.rvCourseRecords = null;
    target.courseEmpty = null;

    // Removing the listener drops its reference to target before the view reference itself is
    // released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
