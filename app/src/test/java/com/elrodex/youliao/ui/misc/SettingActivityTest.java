/*
 * Robolectric tests of SettingActivity, opened by logging a user in with AppStart and tapping
 * settingLayout in the main screen's MineFragment. Rows are reached by adapter position, and they
 * lead to the about screen and its device info copy, feedback, the two agreement pages, logout
 * with a confirm dialog, and account closing. The account-closing row appears when the build brand
 * is oppo. The test instance subscribes to EventBus only during the logout taps, to count
 * UserInfoRefreshEvent posts, and the logout test then rebuilds the main screen to check that the
 * logged-out state sticks.
 */
package com.elrodex.youliao.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MainActivity;
import com.elrodex.youliao.MineFragment;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.mine.AgreementActivity;
import com.elrodex.youliao.mine.ServiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.common.net.event.UserInfoRefreshEvent;
import app.core.common.net.user.UserManager;

/** The settings screen opened from the mine tab, and each of its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Filled only while the test instance is registered with EventBus, which happens only in the
     * logout test.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(UserInfoRefreshEvent event) {
        events.add(event);
    }

    private static SettingActivity openSettings() {
        return openSettings(1001);
    }

    /**
     * get() throws NoSuchElementException if no MineFragment is among the main screen's fragments.
     */
    private static SettingActivity openSettings(int userId) {
        AppStart.loggedIn(userId);
        AppStart.main().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get()
                .getView().findViewById(R.id.settingLayout).performClick();
        return AppStart.next(SettingActivity.class);
    }

    private static View row(SettingActivity settings, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which would throw here.
        return settings.binding.rvSettings.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(SettingActivity settings, int position) {
        return ((TextView) row(settings, position).findViewById(R.id.profile_menu_title)).getText().toString();
    }

    private static void tap(SettingActivity settings, int position) {
        row(settings, position).performClick();
    }

    /** Taps a button of the logout dialog; ButterKnife takes the next tap only once the looper has run. */
    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheDeviceInfo() {
        // ANDROID_ID is written before the screen opens, so the device info built from it carries
        // this value.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        SettingActivity settings = openSettings();
        assertEquals("关于我的", title(settings, 0));
        tap(settings, 0);
        AboutActivity about = AppStart.next(AboutActivity.class);
        assertEquals("Version: 1.0.0", about.binding.appVersion.getText().toString());
        about.binding.fetchDeviceInfoButton.performClick();
        // The expected text pairs the ANDROID_ID set above with the MAC 02:00:00:00:00:00, and
        // must match character for character.
        String info = "{\"device_id\":\"a1b2c3\", \"mac\":\"02:00:00:00:00:00\"}";
        assertEquals(info, about.binding.deviceInfoText.getText().toString());
        about.binding.deviceInfoText.performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("设备信息已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAndAgreementRows() {
        SettingActivity settings = openSettings();
        tap(settings, 1);
        AppStart.next(ServiceActivity.class);
        tap(settings, 2);
        assertEquals("用户协议", AppStart.next(AgreementActivity.class).getIntent().getStringExtra("agreementType"));
        tap(settings, 3);
        assertEquals("隐私政策", AppStart.next(AgreementActivity.class).getIntent().getStringExtra("agreementType"));
    }

    @Test
    public void logoutAsksThenLastsUntilTheNextLogin() {
        // a day-old account, whose VIP offer goes with it
        SettingActivity settings = openSettings(1002);
        // Five rows for this account; the oppo test sees six.
        assertEquals(5, settings.binding.rvSettings.getAdapter().getItemCount());
        assertEquals("退出登录", title(settings, 4));
        // Registered just before the taps; the finally block unregisters even if an assertion
        // fails, since the default bus outlives the test.
        EventBus.getDefault().register(this);
        try {
            tap(settings, 4);
            // The dialog is kept so it can be checked after cancel, when getLatestDialog may refer
            // to another one.
            Dialog ask = ShadowDialog.getLatestDialog();
            answer(R.id.btn_cancel);
            assertFalse(ask.isShowing());
            assertTrue(UserManager.getInstance().isLoggedIn());

            tap(settings, 4);
            answer(R.id.btn_confirm);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        // Exactly one event across a cancel and a confirm, so cancelling posts none.
        assertEquals(1, events.size());
        assertTrue(settings.isFinishing());

        // the main screen shown again asks the server for the user, which knows nobody now
        ShadowDialog.reset();
        MainActivity main = AppStart.main();
        ServerRule.await(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.mineTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The name shown is the placeholder, not the logged-out user's name.
        assertEquals("用户名", mine.getViewDataBinding().userNameTv.getText().toString());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeAccountRowOnOppoOnly() {
        // The brand is set before the screen builds its rows, which decides whether the sixth row
        // exists.
        ShadowBuild.setBrand("oppo");
        SettingActivity settings = openSettings();
        assertEquals(6, settings.binding.rvSettings.getAdapter().getItemCount());
        // Idling first lets the sixth row be bound before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("注销账号", title(settings, 5));
        tap(settings, 5);
        answer(R.id.btn_confirm);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
