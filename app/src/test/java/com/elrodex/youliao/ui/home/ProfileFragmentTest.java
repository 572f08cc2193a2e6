package com.elrodex.youliao.ui.home;

import static com.elrodex.youliao.ui.home.JavaApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.core.common.net.event.UserInfoRefreshEvent;
import app.core.common.net.user.UserManager;
import app.ui.SpUtils;
import shared.core.app.data.pay.GoodsDetails;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void tearDown() {
        JavaApp.reset();
    }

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

    private static String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerFollowsTheUserState() {
        ProfileFragment page = profile();
        assertEquals("未登录", text(page, R.id.profile_user_nick));
        assertEquals("立刻登录", text(page, R.id.profile_vip_join));

        // a login on the Kotlin side (its SpUtils keys) shows here
        SpUtils.Companion.instance().put("userId", Integer.valueOf(1001));
        SpUtils.Companion.instance().put("userName", "测试用户");
        AppStart.loggedIn();
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("测试用户", text(page, R.id.profile_user_nick));
        assertEquals("立刻开通", text(page, R.id.profile_vip_join));

        JavaApp.user(1, 30);
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(UserManager.getInstance().getUserInfo().getVipExpireDate() * 1000));
        assertEquals("立即续费", text(page, R.id.profile_vip_join));
        assertEquals("VIP将于" + expiry + "过期", text(page, R.id.profile_vip_expire));

        JavaApp.user(1, 3002);
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("分享好友", text(page, R.id.profile_vip_join));
        assertEquals("永久VIP会员无限制保存素材", text(page, R.id.profile_vip_expire));

        // logging out here logs out the Kotlin side too
        UserManager.getInstance().setUserInfo(null);
        assertFalse(SpUtils.Companion.instance().getBoolean("logonWeChar", true));
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        assertEquals("未登录", text(page, R.id.profile_user_nick));
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        AppStart.installWeChat();
        RecyclerView menu = profile().getView().findViewById(R.id.rv_profile_menu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        assertEquals(6, menu.getChildCount());
        menu.getChildAt(0).performClick();
        assertEquals(MemberActivity.class.getName(), started());
        menu.getChildAt(1).performClick();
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
        for (int id : new int[]{R.id.user_entry, R.id.vip_card, R.id.course_entry, R.id.asset_entry}) {
            click(page, id);
            assertEquals(LoginActivity.class.getName(), started());
        }
        click(page, R.id.vip_center_entry);
        assertEquals(MemberActivity.class.getName(), started());

        JavaApp.user(0, 0);
        click(page, R.id.vip_card);
        Intent member = shadowOf(app()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(0, member.getIntExtra("EXTRA_GUIDE_TYPE", -1));
        click(page, R.id.asset_entry);
        Intent assets = shadowOf(app()).getNextStartedActivity();
        assertEquals(CurriculumActivity.class.getName(), assets.getComponent().getClassName());
        assertEquals("素材", assets.getStringExtra("purchaseType"));
        click(page, R.id.course_entry);
        assertEquals(CourseRecordActivity.class.getName(), started());

        JavaApp.user(1, 3002);
        click(page, R.id.vip_center_entry);
        assertEquals("您已是永久会员，尊享所有权益", ShadowToast.getTextOfLatestToast());
        click(page, R.id.user_entry);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lifetimeVipIsOrderedFromTheServer() throws Exception {
        ProfileFragment page = profile();
        Field packages = ProfileFragment.class.getDeclaredField("vipPackages");
        packages.setAccessible(true);
        ((List<GoodsDetails.GoodsItem>) packages.get(page)).add(new GoodsDetails.GoodsItem(3, "年度会员", 36000, 12800, 36));

        // the server refuses a device that is not signed in
        page.buyLtvVip();
        ServerRule.await(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));

        AppStart.loggedIn();
        page.buyLtvVip();
        ServerRule.await(() -> rule.server.orders().size() == 1);
        Map<String, Object> order = rule.server.orders().get(0);
        assertEquals(3, order.get("goodId"));
        assertEquals(false, order.get("paid"));
    }

    @Test
    public void joinLtvPageShowsTheUser() {
        JavaApp.user(1, 30);
        profile().openJoinLtvActivity();
        JoinLTVActivity join = AppStart.next(JoinLTVActivity.class);
        assertEquals("测试用户", join.userNick.getText().toString());
        assertEquals(View.VISIBLE, join.joinTop.getVisibility());
        assertEquals("升级永久全站通会员", join.joinMiddle.getText().toString());
        join.findViewById(R.id.join_middle).performClick();
        assertTrue(join.isFinishing());

        JavaApp.user(1, 3002);
        profile().openJoinLtvActivity();
        join = AppStart.next(JoinLTVActivity.class);
        assertEquals(View.GONE, join.joinTop.getVisibility());
        assertEquals(View.GONE, join.joinMiddle.getVisibility());
    }
}
