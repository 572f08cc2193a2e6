/*
 * Shows a centred dialog, 85% of the screen wide, whose two buttons both close it; only the cancel
 * button first calls the CancelListener given to the constructor. ButterKnife routes both clicks
 * to onClickAction once onCreate has bound it.
 */
package com.elrodex.youliao.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodex.youliao.R;

public class CancelPayPopup extends AppCompatDialog {


    /**
     * May be null; onClickAction then only dismisses.
     */
    public CancelListener listener;
    public CancelPayPopup(Context context, CancelListener listener) {
        super(context, R.style.YoulianDialog);
        this.listener = listener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClickAction(View view) {
        if (view.getId() == R.id.btn_cancel) {
            if (null != listener) {
                listener.cancel();
            }
        } else if (view.getId() == R.id.btn_confirm) {
            // This button only closes the popup.
        }
        // Runs after the listener for either button, so the listener is called while the dialog is
        // still showing.
        CancelPayPopup.this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_cancel_pay);

        // Binding comes after setContentView so that the buttons exist to be found.
        ButterKnife.bind(this);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom keeps the window's current attributes, so setAttributes changes only width and
        // gravity.
        layoutParams.copyFrom(getWindow().getAttributes());
        // On a 1080-pixel-wide display the window becomes 918 pixels wide.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public interface CancelListener {
        // Called from the cancel button before the popup closes.
        void cancel();
    }
}
