package com.ipm.nowm.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.king.frame.mvvmframe.base.BaseModel;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads.AdSdkInitializer;
import app.net.ApiClient;
import app.ui.AppManager;
import app.ui.SpUtils;
import dagger.hilt.android.HiltAndroidApp;
import lib.app.core.util.WeChatHelper;

/**
 * The application. The screens reach it under three names (instance, appContext, app), all the same
 * object, and read the shared preferences file "SpUtil" through it. At start it hands its context to
 * SpUtils, gives the frame's models the app's HTTP client, keeps AppManager's screen stack, registers
 * the app with WeChat and starts the ad SDK.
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
        SpUtils.context = this;
        BaseModel.okHttpClient = ApiClient.INSTANCE.getHttpClient();
        registerActivityLifecycleCallbacks(AppManager.Companion.getLifecycleCallbacks());
        WeChatHelper.context = this;
        WeChatHelper.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        WeChatHelper.api.registerApp("WECHAT_APP_ID");
        AdSdkInitializer.INSTANCE.init(this);
    }

    public static SharedPreferences getPrefs() {
        return instance.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }
}
