/*
 * Robolectric tests for LoginActivity as the profile tab's user entry opens it for a logged-out
 * user: the protocol links in its tips, the WeChat auth request and cancel, WeChat's answer
 * finishing the login, and the agreement box one channel requires. login() runs the splash with
 * permissions granted and the agreement stored, then advances three seconds so the splash starts
 * the main screen. It builds that MainActivity from the started intent, taps the user entry, then
 * pauses and stops main so a test can restart it later. JavaApp.reset runs after each test to put
 * back process-wide state.
 */
package com.elrodex.youliao.ui.home;

import static com.elrodex.youliao.ui.home.JavaApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.watermark.WebPageActivity;
import com.elrodex.youliao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit applies this rule around each test; the user's nickname asserted after login is loaded
     * while it is in place.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void tearDown() {
        JavaApp.reset();
    }

    /**
     * Kept from login() so the answer test can restart and resume the main screen once login has
     * finished.
     */
    private ActivityController<MainActivity> main;

    /** The login screen as the profile tab's user entry opens it for a logged-out user. */
    private LoginActivity login() {
        JavaApp.splash(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Built from the intent the splash actually started, rather than a new one.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        main.get().profileFragment.getView().findViewById(R.id.user_entry).performClick();
        LoginActivity login = AppStart.next(LoginActivity.class);
        // Pausing and stopping main puts it in the state it would have under the login screen,
        // which the answer test later reverses.
        main.pause().stop();
        return login;
    }

    /**
     * idle() runs what the login button queued, so the started activity or toast can be checked
     * right after.
     */
    private static void clickLogin(LoginActivity login) {
        login.findViewById(R.id.wechat_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void protocolLinksOpenTheirPages() {
        LoginActivity login = login();
        // The tips text carries exactly two ClickableSpans in this order; each span's covered text
        // is checked before its click opens a WebPageActivity with its url.
        Spanned tips = (Spanned) login.loginTips.getText();
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals("《用户协议》", tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", tips.subSequence(tips.getSpanStart(links[1]), tips.getSpanEnd(links[1])).toString());
        links[0].onClick(login.loginTips);
        assertEquals("http://home.example/docs/app_100.html", AppStart.next(WebPageActivity.class).getIntent().getStringExtra("url"));
        links[1].onClick(login.loginTips);
        assertEquals("http://home.example/docs/app_101.html", AppStart.next(WebPageActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void weChatLoginRequestAndCancel() throws Exception {
        // WeChat must be installed before the click for the request to be sent; with the default
        // channel the agreement box stays hidden.
        AppStart.installWeChat();
        LoginActivity login = login();
        assertEquals(View.GONE, login.loginAgree.getVisibility());
        clickLogin(login);
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        Bundle extras = request.getExtras();
        // The auth request goes to the WeChat package with scope and state in its extras.
        assertEquals("snsapi_userinfo", extras.getString("_wxapi_sendauth_req_scope"));
        assertEquals("app_wechat_sdk", extras.getString("_wxapi_sendauth_req_state"));

        login.findViewById(R.id.wechat_cancel_login).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatsAnswerClosesTheLoginAndTheProfileShowsTheUser() {
        AppStart.installWeChat();
        LoginActivity login = login();
        clickLogin(login);
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        // AppStart.weChatAnswers delivers an ERR_OK answer with a code, which starts
        // WXEntryActivity; the login screen finishes only afterwards, so the test waits with
        // await.
        AppStart.weChatAnswers(BaseResp.ErrCode.ERR_OK, "wechat-code");
        AppStart.next(WXEntryActivity.class);
        ServerRule.await(login::isFinishing);

        // Restart and resume bring main back to the foreground, where the profile header now shows
        // the logged-in nickname.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView nick = main.get().profileFragment.getView().findViewById(R.id.profile_user_nick);
        assertEquals("测试用户", nick.getText().toString());
    }

    @Test
    public void huaweiChannelNeedsTheAgreementTicked() throws Exception {
        AppStart.installWeChat();
        // Sets CHANNEL in the app's own package meta-data before login() builds the screen, and
        // then the agreement box is visible.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "huawei");
        LoginActivity login = login();
        assertEquals(View.VISIBLE, login.loginAgree.getVisibility());
        // Unticked, the click only toasts and starts nothing; once ticked, the same click starts
        // the WeChat request.
        clickLogin(login);
        assertEquals("请确认同意应用隐私政策及用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        login.loginAgree.setChecked(true);
        clickLogin(login);
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
    }
}
