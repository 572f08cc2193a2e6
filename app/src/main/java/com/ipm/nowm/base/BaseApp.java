package com.ipm.nowm.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application. The screens reach it under three names (instance, appContext, app), all the same
 * object, and read the shared preferences file "SpUtil" through it.
 */
@HiltAndroidApp(Application.class)
public class BaseApp extends Hilt_BaseApp {
    public static BaseApp instance;
    public static BaseApp appContext;
    public static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        app = this;
    }

    public static SharedPreferences getPrefs() {
        return instance.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }
}
