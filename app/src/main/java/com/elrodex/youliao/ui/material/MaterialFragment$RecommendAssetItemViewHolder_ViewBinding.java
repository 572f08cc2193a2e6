/*
 * Binds the poster image of one recommendation item: the constructor looks up the required
 * RoundedImageView in the item's root view and stores it on the holder, and unbind drops that
 * reference again.
 */
package com.elrodex.youliao.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MaterialFragment$RecommendAssetItemViewHolder_ViewBinding implements Unbinder {
  public MaterialFragment.RecommendAssetItemViewHolder target;

  @UiThread
  public MaterialFragment$RecommendAssetItemViewHolder_ViewBinding(
      MaterialFragment.RecommendAssetItemViewHolder target, View source) {
    this.target = target;

    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment.RecommendAssetItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
  }
}
