/*
 * A dialog with the gift layout whose close button writes the shown flag to the shared preferences
 * and then dismisses. The listener passed in is kept in a public field.
 */
package com.elrodex.youliao.ui.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;

/**
 * New-user gift notice. Closing it stores "tag_user_fresher_gift", so it is not shown again.
 */
public class FresherGiftPopup extends AppCompatDialog {

    public Listener listener;

    public FresherGiftPopup(Context context, Listener listener) {
        super(context, R.style.YoulianDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_fresher_gift);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory value at once and writes the file later. Only this
                // button writes the flag, so leaving the dialog by back stores nothing.
                BaseApp.getPrefs().edit().putBoolean("tag_user_fresher_gift", true).apply();
                dismiss();
            }
        });
    }

    public interface Listener {
    }
}
