/*
 * A dialog with the tips layout. Tapping close writes the guide flag to the shared preferences and
 * dismisses.
 */
package com.elrodex.youliao.ui.misc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;

/**
 * New-user guide. Closing it clears "tag_user_guide", so it is not shown again.
 */
public class FresherTipsPopup extends AppCompatDialog {

    public FresherTipsPopup(Activity activity) {
        super(activity, R.style.YoulianDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_fresher_tips);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the gift popup, this one writes the flag as false. Only the close button
                // writes it, so leaving by back keeps the earlier value.
                BaseApp.getPrefs().edit().putBoolean("tag_user_guide", false).apply();
                dismiss();
            }
        });
    }
}
