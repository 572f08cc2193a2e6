package com.elrodex.youliao.mywidget.screens;

import android.app.Activity;
import android.os.Bundle;

public class Layout2731Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hard-coded layout id; it must match an existing layout resource, or inflation throws.
        setContentView(2131562731);
    }
}
