/*
 * Connects the views of CourseDetailFragment's detail page: tabs, a scroll view, section
 * containers, an intro banner with title, reputation, sales and prices, three lists, a price bar
 * and two pay buttons. Both pay buttons are stored as fields and also get click listeners that
 * forward to onUserAction, so the fragment tells them apart by the view passed in. unbind nulls
 * every stored field and removes both listeners, and, like the other bindings, works only once.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  public CourseDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was added to.
   */
  public View payLeftView;

  public View payJoinVipView;

  @UiThread
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.detailTabs = Utils.findRequiredViewAsType(source, 2131362011, "field 'detailTabs'", TabLayout.class);
    target.detailScrollView = Utils.findRequiredViewAsType(source, 2131362010, "field 'detailScrollView'", NestedScrollView.class);
    // Looked up as a plain View, since only the container is needed, so no type is checked.
    target.sectionIntro = Utils.findRequiredView(source, 2131362048, "field 'sectionIntro'");
    target.sectionDetail = Utils.findRequiredView(source, 2131362045, "field 'sectionDetail'");
    // The catalogue section is only required to exist. The result isn't stored, so unbind has
    // nothing to clear for it.
    Utils.findRequiredView(source, 2131362044, "field 'sectionCatalogue'");
    target.sectionRecommend = Utils.findRequiredView(source, 2131362049, "field 'sectionRecommend'");
    target.introPosters = Utils.findRequiredViewAsType(source, 2131362014, "field 'introPosters'", Banner.class);
    target.introTitle = Utils.findRequiredViewAsType(source, 2131362020, "field 'introTitle'", AppCompatTextView.class);
    target.introReputation = Utils.findRequiredViewAsType(source, 2131362018, "field 'introReputation'", AppCompatTextView.class);
    target.introSold = Utils.findRequiredViewAsType(source, 2131362019, "field 'introSold'", AppCompatTextView.class);
    target.introPrice = Utils.findRequiredViewAsType(source, 2131362015, "field 'introPrice'", AppCompatTextView.class);
    target.introPriceOrigin = Utils.findRequiredViewAsType(source, 2131362017, "field 'introPriceOrigin'", AppCompatTextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, 2131362514, "field 'rvDetails'", RecyclerView.class);
    target.rvCatalogue = Utils.findRequiredViewAsType(source, 2131362513, "field 'rvCatalogue'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, 2131362515, "field 'rvRecommend'", RecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, 2131362008, "field 'mPrice'", AppCompatTextView.class);
    target.mPriceOrigin = Utils.findRequiredViewAsType(source, 2131362009, "field 'mPriceOrigin'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler. castView checks the type of the view
    // already found instead of searching again.
    view = Utils.findRequiredView(source, 2131362421, "field 'payLeft' and method 'onUserAction'");
    target.payLeft = Utils.castView(view, 2131362421, "field 'payLeft'", AppCompatTextView.class);
    payLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362422, "field 'payJoinVip' and method 'onUserAction'");
    target.payJoinVip = Utils.castView(view, 2131362422, "field 'payJoinVip'", AppCompatTextView.class);
    payJoinVipView = view;
    // Same forwarding as payLeft, so both buttons arrive in the one onUserAction.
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
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTabs = null;
    target.detailScrollView = null;
    target.sectionIntro = null;
    target.sectionDetail = null;
    target.sectionRecommend = null;
    target.introPosters = null;
    target.introTitle = null;
    target.introReputation = null;
    target.introSold = null;
    target.introPrice = null;
    target.introPriceOrigin = null;
    target.rvDetails = null;
    target.rvCatalogue = null;
    target.rvRecommend = null;
    target.mPrice = null;
    target.mPriceOrigin = null;
    target.payLeft = null;
    target.payJoinVip = null;

    // Listeners are removed after the fields are cleared. This works because the views are still
    // held in payLeftView and payJoinVipView.
    payLeftView.setOnClickListener(null);
    payLeftView = null;
    payJoinVipView.setOnClickListener(null);
    payJoinVipView = null;
  }
}
