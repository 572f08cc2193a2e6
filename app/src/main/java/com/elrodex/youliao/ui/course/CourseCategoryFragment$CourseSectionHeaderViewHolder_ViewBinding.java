/*
 * Looks up the section header's title and desc text views in the given item view and stores them
 * on the holder; unbind clears them again and may run only once.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CourseCategoryFragment$CourseSectionHeaderViewHolder_ViewBinding implements Unbinder {
  public CourseCategoryFragment.CourseSectionHeaderViewHolder target;

  @UiThread
  public CourseCategoryFragment$CourseSectionHeaderViewHolder_ViewBinding(
      CourseCategoryFragment.CourseSectionHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not an AppCompatTextView.
    target.title = Utils.findRequiredViewAsType(source, 2131362047, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, 2131362046, "field 'desc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    CourseCategoryFragment.CourseSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
