/*
 * Drives the mine tab through clicks on its data-binding views and checks which screen, dialog or
 * toast each click produces, with a ServerRule answering the app's requests in every test. mineTab
 * taps the main screen's mine tab, runs the main looper, and then takes the MineFragment's binding
 * from the fragment manager. started() pops the next recorded activity start, so each check uses
 * up one start, and a null means nothing else was started. Login state is set through
 * AppStart.loggedIn before the tab opens; user ids 1003 and 1004 select the two membership cases.
 */
package com.elrodex.youliao;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.databinding.FragmentMineBinding;
import com.elrodex.youliao.home.CourseActivity;
import com.elrodex.youliao.mine.CurriculumActivity;
import com.elrodex.youliao.mine.MemberActivity;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.ui.misc.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab of the main screen: its header and each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * JUnit runs ServerRule's before and after around each test: the server binds the port of the
     * app's base-URL setting, retrying for up to ten minutes while another process holds that
     * port.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Its shadow records every activity the app starts, which started() reads back one start at a
     * time.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Opens the mine tab of a fresh start of the app. */
    private static FragmentMineBinding mineTab() {
        MainActivity main = AppStart.main();
        main.findViewById(R.id.mineTab).performClick();
        // Runs the work the click queued on the main looper, such as a pending fragment
        // transaction, before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return ((MineFragment) f).getViewDataBinding();
            }
        }
        // Reached only when no fragment in the manager is a MineFragment.
        throw new AssertionError("no mine tab");
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts, and null means none is left.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int icon(FragmentMineBinding b) {
        // Robolectric records the resource id each drawable was created from, so the icon can be
        // compared with R.drawable ids instead of pixels.
        return shadowOf(b.vipIconIv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerShowsTheLoggedInUser() {
        AppStart.loggedIn();
        FragmentMineBinding b = mineTab();
        assertEquals("测试用户", b.userNameTv.getText().toString());
        assertEquals(R.drawable.vip, icon(b));
        assertEquals(View.GONE, b.vipTextLayout.getVisibility());
        assertEquals(View.VISIBLE, b.memberLayout.getVisibility());
        // For a logged-in user, a tap on the name starts nothing.
        b.userNameTv.performClick();
        assertNull(started());
    }

    @Test
    public void loggedOutTheNameOpensLogin() {
        FragmentMineBinding b = mineTab();
        // With nobody logged in, opening the tab already starts the login screen before any tap,
        // and that start is used up here.
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("用户名", b.userNameTv.getText().toString());
        b.userNameTv.performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void vipAndLifetimeMembers() {
        // User 1003 gets the vip1 icon, a visible VIP text row with empty text, and the member
        // banner.
        AppStart.loggedIn(1003);
        FragmentMineBinding vip = mineTab();
        assertEquals(R.drawable.vip1, icon(vip));
        assertEquals(View.VISIBLE, vip.vipTextLayout.getVisibility());
        assertEquals("", vip.vipTextTv.getText().toString());
        assertEquals(View.VISIBLE, vip.memberBannerLayout.getVisibility());

        // Opening the tab again builds a new binding for user 1004, who gets the lifetime text and
        // has both member rows hidden.
        AppStart.loggedIn(1004);
        FragmentMineBinding lifetime = mineTab();
        assertEquals("永久会员", lifetime.vipTextTv.getText().toString());
        assertEquals(View.GONE, lifetime.memberLayout.getVisibility());
        assertEquals(View.GONE, lifetime.memberBannerLayout.getVisibility());
    }

    @Test
    public void rateDialogGoesToTheMarketOrCloses() {
        AppStart.loggedIn();
        FragmentMineBinding b = mineTab();
        // With no app installed for market links, the go button shows a toast and still dismisses
        // the dialog.
        b.praiseLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.praiseGoTv).performClick();
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Registers a fake store activity that handles ACTION_VIEW on market: URIs, so the same
        // tap now resolves and records an activity start.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        ComponentName store = new ComponentName("com.store.example", "com.store.example.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        b.praiseLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.praiseGoTv).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent points at the details page for the app's own package id.
        assertEquals(Uri.parse("market://details?id=com.elrodex.youliao"), intent.getData());

        b.praiseLayout.performClick();
        Dialog closing = ShadowDialog.getLatestDialog();
        closing.findViewById(R.id.praiseCloseIv).performClick();
        assertFalse(closing.isShowing());
        // Closing starts nothing, because the market start was already used up when it was read
        // above.
        assertNull(started());
    }

    @Test
    public void rowsOpenTheirScreens() {
        AppStart.loggedIn();
        FragmentMineBinding b = mineTab();
        b.memberLayout.performClick();
        assertEquals(MemberActivity.class.getName(), started());
        b.memberBannerLayout.performClick();
        assertEquals(MemberActivity.class.getName(), started());
        b.settingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), started());
        b.tutorialLayout.performClick();
        assertEquals(CourseActivity.class.getName(), started());
        b.courseBuyLayout.performClick();
        // Both purchase rows open CurriculumActivity and differ only in the purchaseType extra.
        assertEquals("课程", AppStart.next(CurriculumActivity.class).getIntent().getStringExtra("purchaseType"));
        b.materialBuyLayout.performClick();
        assertEquals("素材", AppStart.next(CurriculumActivity.class).getIntent().getStringExtra("purchaseType"));

        b.serviceLayout.performClick();
        ServiceActivity service = AppStart.next(ServiceActivity.class);
        TextView phone = service.findViewById(R.id.phone);
        // The phone number comes from the server on a network thread, so await keeps running the
        // looper until the text is filled.
        await(() -> phone.getText().length() > 0);
        assertEquals("400-000-0000", phone.getText().toString());
        assertEquals("创作学院", ((TextView) service.findViewById(R.id.office_name)).getText().toString());
    }

    @Test
    public void shareNeedsTheWeChatApp() {
        AppStart.loggedIn();
        // Under Robolectric no WeChat app is installed, so the share row only shows the toast.
        mineTab().shareLayout.performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
