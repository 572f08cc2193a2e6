/*
 * Connects MaterialFragment to its layout: the constructor looks up each required view, stores the
 * typed ones on the fragment, and routes clicks on the three action views to onUserAction. Views
 * that are only click targets are kept in this class so unbind can remove their listeners. unbind
 * clears the fragment's view fields and listeners, and may be called once.
 */
package com.elrodex.youliao.ui.material;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elrodex.youliao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MaterialFragment_ViewBinding implements Unbinder {
  public MaterialFragment target;

  /**
   * Held here only to remove its listener in unbind; the fragment has no field for this view.
   */
  public View viewHomeRecommendGroup;

  public View viewTopTutorial;

  public View viewUnifyVideoEntry;

  @UiThread
  public MaterialFragment_ViewBinding(final MaterialFragment target, View source) {
    this.target = target;

    View view;
    target.unifyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.unify_video_player, "field 'unifyVideoPlayer'", StandardGSYVideoPlayer.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
    target.vpMaterial = Utils.findRequiredViewAsType(source, R.id.vp_material, "field 'vpMaterial'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_recommend_group, "field 'homeRecommendGroup' and method 'onUserAction'");
    // The view is only checked to be a ViewGroup; a mismatched type throws here with the field
    // name in the message, and the result is not stored.
    Utils.castView(view, R.id.home_recommend_group, "field 'homeRecommendGroup'", ViewGroup.class);
    viewHomeRecommendGroup = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // post has run, so a quick double tap calls onUserAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tutorial, "field 'topTutorial' and method 'onUserAction'");
    target.topTutorial = Utils.castView(view, R.id.top_tutorial, "field 'topTutorial'", AppCompatImageView.class);
    viewTopTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    target.rvAssetsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_assets_recommend, "field 'rvAssetsRecommend'", RecyclerView.class);
    // Found without a cast because it serves only as a click target and is never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.unify_video_entry, "method 'onUserAction'");
    viewUnifyVideoEntry = view;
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
    MaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails on the null check above instead of
    // running again.
    this.target = null;

    target.unifyVideoPlayer = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.tabCategory = null;
    target.vpMaterial = null;
    target.topTutorial = null;
    target.rvAssetsRecommend = null;

    // Removing the listeners breaks their references to the fragment, which the anonymous
    // listeners capture as target.
    viewHomeRecommendGroup.setOnClickListener(null);
    viewHomeRecommendGroup = null;
    viewTopTutorial.setOnClickListener(null);
    viewTopTutorial = null;
    viewUnifyVideoEntry.setOnClickListener(null);
    viewUnifyVideoEntry = null;
  }
}
