/*
 * Shows one fixed layout resource as the whole screen, with no state or input handling.
 */
package com.elrodex.youliao.mywidget.screens;

import android.app.Activity;
import android.os.Bundle;

import com.elrodex.youliao.R;

public class Layout2731Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreating the activity inflates this layout again.
        setContentView(R.layout.mywidget_layout_2731);
    }
}
