/*
 * Connects ClearExamplePopup to its inflated views. The constructor finds each required view in
 * source and casts it into the matching public field of target. It gives the action, back and
 * close views a debouncing click listener that forwards to target.onUserAction. The clickable
 * views are kept in fields so unbind can later detach their listeners and release the target.
 */
package com.elrodex.youliao.ui.home;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class ClearExamplePopup_ViewBinding implements Unbinder {
  public ClearExamplePopup target;

  public View actionView;

  public View closeView;

  public View backView;

  @UiThread
  public ClearExamplePopup_ViewBinding(ClearExamplePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View action = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onUserAction'");
    target.action = Utils.castView(action, R.id.action, "field 'action'", AppCompatTextView.class);
    actionView = action;
    // DebouncingOnClickListener drops a click that arrives again before the previous one is
    // handled, so a fast double tap does not fire two steps at once.
    action.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
    target.platforms = Utils.findRequiredViewAsType(source, R.id.platforms, "field 'platforms'", AppCompatImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoView.class);
    View back = Utils.findRequiredView(source, R.id.example_back, "field 'exampleBack' and method 'onUserAction'");
    target.exampleBack = Utils.castView(back, R.id.example_back, "field 'exampleBack'", AppCompatTextView.class);
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
    // Close has no field on the target; it is looked up only to wire its click.
    View close = Utils.findRequiredView(source, R.id.close, "method 'onUserAction'");
    closeView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearExamplePopup target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.action = null;
    target.platforms = null;
    target.videoPlayer = null;
    target.exampleBack = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the popup.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
