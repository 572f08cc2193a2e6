/*
 * Fills all six views of a recommended course row on the holder, including actualPrice, which the
 * adapter fills with the free label or the actual price. unbind clears every one of them.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class CourseCategoryRecommendFragment$CourseItemViewHolder_ViewBinding implements Unbinder {
  public CourseCategoryRecommendFragment.CourseItemViewHolder target;

  @UiThread
  public CourseCategoryRecommendFragment$CourseItemViewHolder_ViewBinding(
      CourseCategoryRecommendFragment.CourseItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the view or it has a different type, so item_course must
    // hold all six.
    target.poster = Utils.findRequiredViewAsType(source, 2131362024, "field 'poster'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, 2131362028, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, 2131362022, "field 'desc'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, 2131362021, "field 'actualPrice'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, 2131362025, "field 'price'", AppCompatTextView.class);
    target.sold = Utils.findRequiredViewAsType(source, 2131362027, "field 'sold'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryRecommendFragment.CourseItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.poster = null;
    target.title = null;
    target.desc = null;
    target.actualPrice = null;
    target.price = null;
    target.sold = null;
  }
}
