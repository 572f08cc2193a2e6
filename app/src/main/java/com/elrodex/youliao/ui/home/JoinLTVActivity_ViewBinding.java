/*
 * Connects JoinLTVActivity to its views. The constructor finds the avatar, nickname and two join
 * views in source and stores them in the target's fields. It gives the two join views and the back
 * view debouncing click listeners that call target.onUserAction. It also requires the layout to
 * contain a RecyclerView with id rv_recommend, and throws otherwise. unbind clears the target
 * fields, removes the three listeners and drops the stored views.
 */
package com.elrodex.youliao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JoinLTVActivity_ViewBinding implements Unbinder {
  public JoinLTVActivity target;

  public View joinMiddleView;

  public View joinTopView;

  public View backButton;

  @UiThread
  public JoinLTVActivity_ViewBinding(JoinLTVActivity target, View source) {
    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", AppCompatTextView.class);
    // One local is reused for each clickable view. Each value is copied into its own field before
    // the variable is reassigned, so unbind can reach all three.
    View view;
    view = Utils.findRequiredView(source, R.id.join_top, "field 'joinTop' and method 'onUserAction'");
    target.joinTop = Utils.castView(view, R.id.join_top, "field 'joinTop'", AppCompatTextView.class);
    joinTopView = view;
    // Debouncing drops a repeated tap that arrives before the first is handled, so finish is not
    // triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_middle, "field 'joinMiddle' and method 'onUserAction'");
    target.joinMiddle = Utils.castView(view, R.id.join_middle, "field 'joinMiddle'", AppCompatTextView.class);
    joinMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
    // Back has no target field; it is looked up only to wire its click to the handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onUserAction'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinLTVActivity target = this.target;
    // Fails on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userNick = null;
    target.joinTop = null;
    target.joinMiddle = null;

    // Detaching the listeners lets the views drop their callbacks into the activity before the
    // references are cleared.
    joinTopView.setOnClickListener(null);
    joinTopView = null;
    joinMiddleView.setOnClickListener(null);
    joinMiddleView = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
