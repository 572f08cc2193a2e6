/*
 * Connects the activity to its layout in ButterKnife style. The constructor fills the activity's
 * view fields and gives each clickable view a debouncing listener, and unbind() undoes both. Views
 * are found by raw numeric id. A required lookup that finds nothing throws, naming the field or
 * method in its message. The binding holds its target until unbind(), which may run only once.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds CourseRecordDetailActivity's views and routes its nine clickable views to onUserAction,
 * which tells them apart by id. The clickable views have no fields on the activity; they are kept
 * here so that unbind() can remove their listeners.
 */
public class CourseRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held strongly, so the activity stays reachable from this binding until unbind() clears it.
   */
  public CourseRecordDetailActivity target;

  public View backView;
  public View copy1View;
  public View copy2View;
  public View bdwp1View;
  public View bdwp2View;
  public View saveQrCodeView;
  public View saveQrFullView;
  public View csView;
  public View guideView;

  /**
   * Touches views, so it must run on the main thread.
   */
  @UiThread
  public CourseRecordDetailActivity_ViewBinding(final CourseRecordDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn before it is stored in its own field.
    View view;
    // findRequiredViewAsType both finds and casts the view. A view of another class throws here
    // instead of failing later.
    target.mTitle = Utils.findRequiredViewAsType(source, 2131362411, "field 'mTitle'", AppCompatTextView.class);
    target.coursePoster = Utils.findRequiredViewAsType(source, 2131362040, "field 'coursePoster'", RoundedImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, 2131362050, "field 'courseTitle'", AppCompatTextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, 2131362004, "field 'courseDesc'", AppCompatTextView.class);
    target.coursePanName = Utils.findRequiredViewAsType(source, 2131362039, "field 'coursePanName'", AppCompatTextView.class);
    target.bdCode1 = Utils.findRequiredViewAsType(source, 2131361997, "field 'bdCode1'", AppCompatTextView.class);
    target.bdCode2 = Utils.findRequiredViewAsType(source, 2131361998, "field 'bdCode2'", AppCompatTextView.class);
    target.coursePanCodeCopy = Utils.findRequiredViewAsType(source, 2131362038, "field 'coursePanCodeCopy'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131362408, "method 'onUserAction'");
    backView = view;
    // DebouncingOnClickListener ignores clicks until the reset it posts to the main thread after a
    // click has run. Its flag is shared, so a quick double tap, even across two of these views,
    // reaches onUserAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, whose id onUserAction uses to choose the action.
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361999, "method 'onUserAction'");
    copy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362000, "method 'onUserAction'");
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361995, "method 'onUserAction'");
    bdwp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361996, "method 'onUserAction'");
    bdwp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362527, "method 'onUserAction'");
    saveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362528, "method 'onUserAction'");
    saveQrFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362001, "method 'onUserAction'");
    csView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362012, "method 'onUserAction'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseRecordDetailActivity target = this.target;
    // A second unbind() throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call throws even if this one fails partway.
    this.target = null;

    // After unbind() the activity's view fields are null, so code that runs later must not touch
    // them.
    target.mTitle = null;
    target.coursePoster = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.coursePanName = null;
    target.bdCode1 = null;
    target.bdCode2 = null;
    target.coursePanCodeCopy = null;

    // Each listener captures the target. Removing it drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    copy1View.setOnClickListener(null);
    copy1View = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    bdwp1View.setOnClickListener(null);
    bdwp1View = null;
    bdwp2View.setOnClickListener(null);
    bdwp2View = null;
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    saveQrFullView.setOnClickListener(null);
    saveQrFullView = null;
    csView.setOnClickListener(null);
    csView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
