/*
 * Connects CourseFragment's three view fields to views found in the inflated layout, and clears
 * them again on unbind. Each lookup throws if its view is missing or has another type, and unbind
 * may be called only once.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, 2131362037, "field 'mTitle'", AppCompatTextView.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, 2131362611, "field 'tabCategory'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, 2131362993, "field 'vpCourse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second call finds target already null and fails, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabCategory = null;
    target.vpCourse = null;
  }
}
