/*
 * Fills the course item holder's poster, title, desc, price and sold fields from the given item
 * view, and unbind sets those five back to null. Each lookup throws if a view is missing or of the
 * wrong type, so the item layout must contain all six views looked up here, even the one the
 * holder does not keep.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class CourseCategoryFragment$CourseSectionItemViewHolder_ViewBinding implements Unbinder {
  public CourseCategoryFragment.CourseSectionItemViewHolder target;

  @UiThread
  public CourseCategoryFragment$CourseSectionItemViewHolder_ViewBinding(
      CourseCategoryFragment.CourseSectionItemViewHolder target, View source) {
    this.target = target;

    target.poster = Utils.findRequiredViewAsType(source, 2131362024, "field 'poster'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, 2131362028, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, 2131362022, "field 'desc'", AppCompatTextView.class);
    // The holder has no field for this view; it is only required to be present.
    AppCompatTextView actualPrice;
    actualPrice = Utils.findRequiredViewAsType(source, 2131362021, "field 'actualPrice'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, 2131362025, "field 'price'", AppCompatTextView.class);
    target.sold = Utils.findRequiredViewAsType(source, 2131362027, "field 'sold'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryFragment.CourseSectionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    // actualPrice needs no clearing here, as it was never stored on the holder.
    target.poster = null;
    target.title = null;
    target.desc = null;
    target.price = null;
    target.sold = null;
  }
}
