/*
 * Robolectric tests that reach the login screen through the real launch path, with ServerRule's
 * server in place. openLogin goes from the splash to the main screen, taps the mine tab and builds
 * the login screen it starts. It keeps the main controller so a test can bring the main screen
 * back after a login. loggedIn reads the preference the app sets once a WeChat login completes.
 */
package com.elrodex.youliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.SpUtils;
import lib.app.core.util.WeChatHelper;

/** The login screen's agreement toggle and WeChat login, and WeChat's answer in WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<MainActivity> main;

    /** From the launcher to the main screen, then the mine tab's login gate to the login screen. */
    private LoginActivity openLogin() {
        // false marks consent as given on an earlier start, so the splash hands straight over to
        // the main screen.
        SpUtils.Companion.instance().put("isOpenApp", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the main looper three seconds lets the splash's pending work run, so the main
        // screen's intent is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Kept in the field so the accepted-login test can restart and resume the same main screen
        // afterwards.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // With nobody logged in, the mine tab starts LoginActivity instead of showing its page.
        main.get().findViewById(R.id.mineTab).performClick();
        LoginActivity login = AppStart.next(LoginActivity.class);
        // Pausing and stopping main puts the login screen in front as on a device; main runs its
        // resume path again only when restarted.
        main.pause().stop();
        return login;
    }

    private static boolean loggedIn() {
        return SpUtils.Companion.instance().getBoolean("logonWeChar", false);
    }

    private void tapLogin(LoginActivity login) {
        login.findViewById(R.id.wechatLoginLoginPage).performClick();
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        // The agreement starts unticked. One tap shows the check icon, a second shows check_box
        // again, so the last login tap is refused with the same toast.
        LoginActivity login = openLogin();
        ImageView icon = login.findViewById(R.id.agreeCheckIvLoginPage);
        tapLogin(login);
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.agreeLayoutLoginPage).performClick();
        assertEquals(R.drawable.check, shadowOf(icon.getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.agreeLayoutLoginPage).performClick();
        assertEquals(R.drawable.check_box, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Reset so the last assertion can only see a toast from the second tap, not the first one
        // still on record.
        ShadowToast.reset();
        tapLogin(login);
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatMissingOrUninitialisedLogsNobodyIn() {
        // No WeChat is installed in this test, so the first tap is refused for that.
        LoginActivity login = openLogin();
        login.findViewById(R.id.agreeLayoutLoginPage).performClick();
        tapLogin(login);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        Context context = WeChatHelper.context;
        WeChatHelper.context = null;
        // WeChatHelper is a process-wide object, so its context is put back in finally even if the
        // assertion fails.
        try {
            tapLogin(login);
            assertEquals("未初始化", ShadowToast.getTextOfLatestToast());
        } finally {
            WeChatHelper.context = context;
        }
        // Neither refusal started an activity or stored a login, and the login screen stays open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatsAcceptedAnswerLogsInTheServersUser() {
        // Installed before the screens start, so the first login tap finds WeChat.
        AppStart.installWeChat();
        LoginActivity login = openLogin();
        login.findViewById(R.id.agreeLayoutLoginPage).performClick();
        tapLogin(login);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request goes to the WeChat package with the snsapi_userinfo scope in the SDK's
        // extra.
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        // Only the request has gone out: nobody is logged in before WeChat answers.
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());

        // The answer arrives through the SDK's own channel, which starts WXEntryActivity just as a
        // real reply does.
        AppStart.weChatAnswers(BaseResp.ErrCode.ERR_OK, "auth-code-1");
        WXEntryActivity entry = AppStart.next(WXEntryActivity.class);
        // WXEntryActivity finishes at once, and the login completes later, hence the wait for the
        // login screen to finish.
        assertTrue(entry.isFinishing());
        ServerRule.await(login::isFinishing);
        assertTrue(loggedIn());
        assertEquals("token-1001", SpUtils.Companion.instance().getString("token", ""));

        // Bringing main back to the front lets the mine page pick up the stored login and show the
        // server's user name.
        main.restart().resume();
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        assertEquals("测试用户", mine.getViewDataBinding().userNameTv.getText().toString());
    }

    @Test
    public void aDeniedAnswerLogsNobodyIn() {
        // A denied answer carries no code. WXEntryActivity still finishes, but nothing is stored
        // and the login screen stays open.
        AppStart.installWeChat();
        LoginActivity login = openLogin();
        login.findViewById(R.id.agreeLayoutLoginPage).performClick();
        tapLogin(login);
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        AppStart.weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertTrue(AppStart.next(WXEntryActivity.class).isFinishing());
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }
}
