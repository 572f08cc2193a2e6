/*
 * Robolectric tests for ProfileFragment, reached by clicking MainActivity's fourth tab: its header
 * for each user state, its six menu rows, the entries that need login, recreating its view, and
 * the JoinLTVActivity it opens. The header is driven by AppStart.loggedIn with a user id followed
 * by a posted UserInfoRefreshEvent. Ids 1003 and 1004 give the expiring and the lifetime VIP
 * states asserted below. started() takes the next intent Robolectric recorded, so each check reads
 * one started activity.
 */
package com.elrodex.youliao.ui.home;

import static com.elrodex.youliao.ui.home.JavaApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.mine.CurriculumActivity;
import com.elrodex.youliao.mine.MemberActivity;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.ui.course.CourseRecordActivity;
import com.elrodex.youliao.ui.misc.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.common.net.event.UserInfoRefreshEvent;
import app.core.common.net.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Puts back the process-wide user flags and sticky events these tests may change.
     */
    @After
    public void tearDown() {
        JavaApp.reset();
    }

    /**
     * Tab 3 is the profile tab; idle runs the switch so the fragment is shown before its view is
     * used.
     */
    private static ProfileFragment profile() {
        MainActivity main = JavaApp.main();
        main.homeTab.getTabAt(3).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.profileFragment;
    }

    private static String text(ProfileFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static void click(ProfileFragment page, int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with NullPointerException if nothing was started since the last read, so a click that
     * starts nothing fails here.
     */
    private static String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerFollowsTheUserState() {
        ProfileFragment page = profile();
        assertEquals("未登录", text(page, R.id.profile_user_nick));
        assertEquals("立刻登录", text(page, R.id.profile_vip_join));

        // the header is rebuilt from the logged-in user whenever the refresh event comes
        AppStart.loggedIn();
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("测试用户", text(page, R.id.profile_user_nick));
        assertEquals("立刻开通", text(page, R.id.profile_vip_join));

        AppStart.loggedIn(1003);
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        // The expiry is stored in seconds, so it is multiplied by 1000 for Date; the expected text
        // is built from the same user info, so no fixed date is needed.
        String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(UserManager.getInstance().getUserInfo().getVipExpireDate() * 1000));
        assertEquals("立即续费", text(page, R.id.profile_vip_join));
        assertEquals("VIP将于" + expiry + "过期", text(page, R.id.profile_vip_expire));

        AppStart.loggedIn(1004);
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("分享好友", text(page, R.id.profile_vip_join));
        assertEquals("永久VIP会员无限制保存素材", text(page, R.id.profile_vip_expire));
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        AppStart.installWeChat();
        RecyclerView menu = profile().getView().findViewById(R.id.rv_profile_menu);
        // The list is measured and laid out by hand at 1080 by 1920 so that all six rows become
        // child views.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        assertEquals(6, menu.getChildCount());
        menu.getChildAt(0).performClick();
        assertEquals(MemberActivity.class.getName(), started());
        menu.getChildAt(1).performClick();
        // Row 1 opens login while logged out and CourseRecordActivity after login; row 2 targets
        // the WeChat package installed above; row 4 toasts because no market app is present.
        assertEquals(LoginActivity.class.getName(), started());
        menu.getChildAt(2).performClick();
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        menu.getChildAt(3).performClick();
        assertEquals(ServiceActivity.class.getName(), started());
        menu.getChildAt(4).performClick();
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
        menu.getChildAt(5).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        AppStart.loggedIn();
        menu.getChildAt(1).performClick();
        assertEquals(CourseRecordActivity.class.getName(), started());
    }

    @Test
    public void entriesByUserState() {
        ProfileFragment page = profile();
        // Logged out, each of these four entries starts LoginActivity, while the VIP center entry
        // opens MemberActivity directly.
        for (int id : new int[]{R.id.user_entry, R.id.vip_card, R.id.course_entry, R.id.asset_entry}) {
            click(page, id);
            assertEquals(LoginActivity.class.getName(), started());
        }
        click(page, R.id.vip_center_entry);
        assertEquals(MemberActivity.class.getName(), started());

        AppStart.loggedIn();
        click(page, R.id.vip_card);
        Intent member = shadowOf(app()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        // The VIP card passes EXTRA_GUIDE_TYPE 0; the -1 default would show if the extra were
        // missing.
        assertEquals(0, member.getIntExtra("EXTRA_GUIDE_TYPE", -1));
        click(page, R.id.asset_entry);
        Intent assets = shadowOf(app()).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), assets.getComponent().getClassName());
        assertEquals("素材", assets.getStringExtra("purchaseType"));
        click(page, R.id.course_entry);
        assertEquals(CourseRecordActivity.class.getName(), started());

        // For the lifetime VIP user, the VIP center only toasts and the user entry starts nothing.
        AppStart.loggedIn(1004);
        click(page, R.id.vip_center_entry);
        assertEquals("您已是永久会员，尊享所有权益", ShadowToast.getTextOfLatestToast());
        click(page, R.id.user_entry);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedViewKeepsItsRowsAndHeader() {
        ProfileFragment page = profile();
        // Detach then attach destroys and rebuilds the fragment's view, so the menu rows and the
        // header must come back in the new view.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(6, page.getMenuAdapter().getItemCount());
        assertEquals("未登录", text(page, R.id.profile_user_nick));
    }

    @Test
    public void joinLtvPageShowsTheUser() {
        // User 1003 sees the monthly label and the upgrade button; tapping that button finishes
        // the page, while user 1004 gets both the top view and the button hidden.
        AppStart.loggedIn(1003);
        profile().openJoinLtvActivity();
        JoinLTVActivity join = AppStart.next(JoinLTVActivity.class);
        assertEquals("月度会员", join.userNick.getText().toString());
        assertEquals(View.VISIBLE, join.joinTop.getVisibility());
        assertEquals("升级永久全站通会员", join.joinMiddle.getText().toString());
        join.findViewById(R.id.join_middle).performClick();
        assertTrue(join.isFinishing());

        AppStart.loggedIn(1004);
        profile().openJoinLtvActivity();
        join = AppStart.next(JoinLTVActivity.class);
        assertEquals(View.GONE, join.joinTop.getVisibility());
        assertEquals(View.GONE, join.joinMiddle.getVisibility());
    }
}
