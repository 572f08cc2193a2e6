package com.elrodex.youliao;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ui.SpUtils;

/** Starts the app the way the launcher does and follows it from screen to screen. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * A returning user (consent given on an earlier start): the launcher's splash hands over to the
     * main screen, returned once its user call has answered.
     */
    public static MainActivity main() {
        SpUtils.Companion.instance().put("isOpenApp", false);
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(MainActivity.class);
        ServerRule.await(() -> main.getViewModel().selectUserInfo().getValue() != null || main.getViewModel().getMessageEvent().getValue() != null);
        return main;
    }

    /** Logs in as the first user of the server's data, the way WeChat's login does. */
    public static void loggedIn() {
        loggedIn(1001);
    }

    /**
     * WeChat's accepted login answer reaches WXEntryActivity with a code that the server binds to
     * this user (data.json's wechatCodes; the first user for any other code), and the app stores
     * the user. WeChat is on the device for the login and, unless it was there before, gone again
     * after it.
     */
    public static void loggedIn(int userId) {
        boolean installed = hasWeChat();
        installWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wechat-code-" + userId);
        next(WXEntryActivity.class);
        ServerRule.await(() -> SpUtils.Companion.instance().getInt("userId", 0) == userId);
        if (!installed) {
            shadowOf(app().getPackageManager()).removePackage("com.tencent.mm");
        }
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static boolean hasWeChat() {
        try {
            app().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The WeChat app as the SDK finds it: WeChat's signing certificate, and the pay entry its manifest names. */
    public static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        try {
            Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to a login request, sent the way the WeChat app sends it (the SDK's own channel). */
    public static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID";
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
    }

    /** Builds and shows the activity that the app started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
