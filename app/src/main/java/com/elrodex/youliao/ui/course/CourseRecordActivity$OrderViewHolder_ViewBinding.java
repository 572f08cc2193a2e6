/*
 * Fills the four views of one course-order row in CourseRecordActivity.OrderViewHolder from the
 * row's view, and nulls them on unbind. It is reached through ButterKnife.bind in the holder's
 * constructor. Every row layout must therefore contain all four views with these types, or
 * building the holder throws.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class CourseRecordActivity$OrderViewHolder_ViewBinding implements Unbinder {
  public CourseRecordActivity.OrderViewHolder target;

  @UiThread
  public CourseRecordActivity$OrderViewHolder_ViewBinding(CourseRecordActivity.OrderViewHolder target, View source) {
    this.target = target;

    target.coursePoster = Utils.findRequiredViewAsType(source, 2131362040, "field 'coursePoster'", RoundedImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, 2131362050, "field 'courseTitle'", AppCompatTextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, 2131362004, "field 'courseDesc'", AppCompatTextView.class);
    target.courseOrderTs = Utils.findRequiredViewAsType(source, 2131362036, "field 'courseOrderTs'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordActivity.OrderViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursePoster = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.courseOrderTs = null;
  }
}
