/*
 * Wires MD5ModifyActivity's views and click handlers. The constructor finds each id in the source
 * view, casts it and stores it in the activity's fields, and it keeps the four clickable views so
 * unbind can remove their listeners later. Clicks on the modify button, the add group and the pick
 * button all reach onUserAction, which tells them apart by view id. A second unbind call throws,
 * and after the first one every bound field in the activity is null.
 */
package com.elrodex.youliao.ui.misc;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds MD5ModifyActivity's views and routes its clicks. Construction throws if the layout lacks
 * any required id.
 */
public class MD5ModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the binding has already
     * been released.
     */
    public MD5ModifyActivity target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    public View viewModifyAction;
    public View viewModifyAddGroup;
    public View viewPageBack;
    public View viewVideoPick;


    @UiThread
    public MD5ModifyActivity_ViewBinding(MD5ModifyActivity target, View source) {
        this.target = target;

        View view;
        // Each id here must match the @BindView field of the same name in the activity.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", AppCompatTextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);

        target.md5ModifyGroup = Utils.findRequiredViewAsType(source, R.id.hidden_group, "field 'md5ModifyGroup'", ViewGroup.class);

        target.tutorialGroup = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorialGroup'", ViewGroup.class);
        target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", AppCompatTextView.class);
        target.mMd5Origin = Utils.findRequiredViewAsType(source, R.id.md5_origin, "field 'mMd5Origin'", AppCompatTextView.class);
        target.mMd5New = Utils.findRequiredViewAsType(source, R.id.md5_new, "field 'mMd5New'", AppCompatTextView.class);

        // modify_action is both a bound field and a click source, so it is looked up once and then
        // cast, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.modify_action, "field 'modifyAction' and method 'onUserAction'");
        target.modifyAction = Utils.castView(view, R.id.modify_action, "field 'modifyAction'", AppCompatTextView.class);
        viewModifyAction = view;
        // Debouncing drops a click that follows another too closely, so a quick double tap runs
        // onUserAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });

        // Same pattern as modify_action: the add group is stored on the activity and also routes
        // its clicks to onUserAction.
        view = Utils.findRequiredView(source, R.id.modify_group, "field 'modifyAddGroup' and method 'onUserAction'");
        target.modifyAddGroup = Utils.castView(view, R.id.modify_group, "field 'modifyAddGroup'", ViewGroup.class);
        viewModifyAddGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });

        // The back button goes straight to onBackPressed.
        view = Utils.findRequiredView(source, R.id.page_back, "method 'onPageBack'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        // video_pick has no field in the activity; only its listener is set, and onUserAction
        // opens the picker for this id.
        view = Utils.findRequiredView(source, R.id.video_pick, "method 'onUserAction'");
        viewVideoPick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MD5ModifyActivity target = this.target;
        // Guards against a second unbind call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.mTitle = null;
        target.mVideoPlayer = null;

        target.md5ModifyGroup = null;

        target.tutorialGroup = null;
        target.tutorialTitle = null;

        target.mMd5Origin = null;
        target.mMd5New = null;

        target.modifyAction = null;
        target.modifyAddGroup = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the released activity.
        viewModifyAction.setOnClickListener(null);
        viewModifyAction = null;

        viewModifyAddGroup.setOnClickListener(null);
        viewModifyAddGroup = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;

        viewVideoPick.setOnClickListener(null);
        viewVideoPick = null;
    }
}
