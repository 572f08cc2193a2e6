/*
 * ButterKnife binds the two entries after the layout is set. Both entries lead to one handler that
 * dismisses the dialog.
 */
package com.elrodex.youliao.ui.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodex.youliao.R;

/**
 * Thank-you popup with two ad entries; tapping either closes it.
 */
public class ThumbUpPopup extends AppCompatDialog {

    public ThumbUpPopup(Context context) {
        super(context, R.style.YoulianDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_thumb_up);
        // Must come after setContentView, because binding looks up R.id.full_ad and R.id.full_2ad
        // in the content set just before.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.full_ad, R.id.full_2ad})
    public void onClickAction(View view) {
        dismiss();
    }
}
