package com.elrodex.youliao.mywidget.screens;

import android.app.Activity;
import android.os.Bundle;

public class Layout2730Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Literal layout resource id; an id matching no layout makes setContentView throw
        // Resources.NotFoundException.
        setContentView(2131562730);
    }
}
