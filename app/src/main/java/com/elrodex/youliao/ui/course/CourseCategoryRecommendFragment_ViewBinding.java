/*
 * Finds the recommend fragment's refresh layout and course RecyclerView in its inflated view and
 * stores them for initView; unbind nulls them and may run only once.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseCategoryRecommendFragment_ViewBinding implements Unbinder {
  public CourseCategoryRecommendFragment target;

  @UiThread
  public CourseCategoryRecommendFragment_ViewBinding(CourseCategoryRecommendFragment target,
      View source) {
    this.target = target;

    // Throws if either view is missing or not of the expected type, so the layout must contain
    // both.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362497, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, 2131362512, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw.
    this.target = null;

    target.refreshLayout = null;
    target.rvCourse = null;
  }
}
