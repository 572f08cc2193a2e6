package com.elrodex.youliao.mywidget.screens;

import android.app.Activity;
import android.os.Bundle;

public class Layout2732Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raw layout id literal; a stale id with no matching resource fails at inflation.
        setContentView(2131562732);
    }
}
