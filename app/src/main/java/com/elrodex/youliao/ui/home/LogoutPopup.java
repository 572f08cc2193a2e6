/*
 * A logout confirmation dialog. onCreate lays out the popup, binds its buttons, and widens the
 * window to 80 percent of the screen width, centred. Either button closes the dialog, and only
 * confirm calls the listener first.
 */
package com.elrodex.youliao.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodex.youliao.R;

public class LogoutPopup extends AppCompatDialog {

    public LogoutListener listener;

    public LogoutPopup(Context context, LogoutListener listener) {
        super(context, R.style.YoulianDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_logout);
        // Binding must follow setContentView, because ButterKnife looks up the click targets in
        // the dialog's content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the theme's other window settings; only width
        // and gravity change. For example, a 1080-pixel-wide display gives 864 pixels.
        params.copyFrom(getWindow().getAttributes());
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onUserAction(View view) {
        if (view.getId() == R.id.btn_cancel) {
            // cancel only closes the dialog
        } else if (view.getId() == R.id.btn_confirm) {
            // A null listener is allowed; confirm then behaves like cancel.
            if (null != listener) {
                listener.onConfirm();
            }
        }
        dismiss();

    }

    public interface LogoutListener {
        void onConfirm();
    }
}
