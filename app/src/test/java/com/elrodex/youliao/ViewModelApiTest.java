package com.elrodex.youliao;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.college.ClDataViewModel;
import com.elrodex.youliao.home.viewmodel.SearchViewMolder;
import com.elrodex.youliao.mine.CurriculumViewMolder;
import com.elrodex.youliao.mine.MemberViewMolder;
import com.elrodex.youliao.test.Result;
import com.elrodex.youliao.watermark.BatchDownLoadViewMolder;
import com.elrodex.youliao.yyb.ApplyViewMoldel;
import com.king.frame.mvvmframe.base.BaseModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.apps.AppListResponse;
import app.core.base.api.RetrofitService;
import app.shop.model.CollegeData;

/** Each API family through the app's view models, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelApiTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private final BaseModel model = new BaseModel(app);

    @Test
    public void homeVideosOfACategory() {
        ClDataViewModel vm = new ClDataViewModel(app, model);
        vm.getHomeData(2, 1);
        await(() -> vm.getHomeVideoData().getValue() != null);
        assertEquals(10, vm.getHomeVideoData().getValue().getVideos().size());
        assertEquals(2, vm.getHomeVideoData().getValue().getPageCount().intValue());
    }

    @Test
    public void userInfoOfTheSignedInDevice() {
        AppStart.loggedIn();
        ClDataViewModel vm = new ClDataViewModel(app, model);
        vm.selectUserMessgae();
        await(() -> vm.selectUserInfo().getValue() != null);
        assertEquals(1001, vm.selectUserInfo().getValue().getUserId().intValue());
    }

    @Test
    public void nonSuccessCodeSendsTheServerMessageAndPostsNothing() {
        ClDataViewModel vm = new ClDataViewModel(app, model);
        vm.getCollegeDetails(999);
        await(() -> vm.getMessageEvent().getValue() != null);
        assertEquals("课程不存在", vm.getMessageEvent().getValue());
        assertNull(vm.getCollegeDetailsDatas().getValue());
        assertEquals(0, vm.getStatusEvent().getValue().intValue());

        ClDataViewModel anonymous = new ClDataViewModel(app, model);
        anonymous.selectUserMessgae();
        await(() -> anonymous.getMessageEvent().getValue() != null);
        assertNull(anonymous.selectUserInfo().getValue());
    }

    @Test
    public void transportErrorSetsStatusThree() {
        rule.server.stop();
        ClDataViewModel vm = new ClDataViewModel(app, model);
        vm.selectUserMessgae();
        await(() -> vm.getStatusEvent().getValue() == 3);
        assertNull(vm.selectUserInfo().getValue());
    }

    @Test
    public void shareLinkIsParsedOrRefused() {
        SearchViewMolder vm = new SearchViewMolder(app, model);
        vm.getOilPriceInfo("看这个 https://v.kuaishou.com/s/xyz789 复制打开");
        await(() -> vm.getGetSearchData().getValue() != null);
        assertEquals("三分钟学会番茄炒蛋", vm.getGetSearchData().getValue().getTitle());
        assertEquals(4, vm.getGetSearchData().getValue().getPosters().size());

        SearchViewMolder refused = new SearchViewMolder(app, model);
        refused.getOilPriceInfo("https://unknown.example/v/1");
        await(() -> refused.getMessageEvent().getValue() != null);
        assertEquals("暂不支持该链接", refused.getMessageEvent().getValue());
    }

    @Test
    public void purchaseRecordsOfACourseType() {
        AppStart.loggedIn();
        CurriculumViewMolder vm = new CurriculumViewMolder(app, model);
        vm.curriculum(1, 1);
        await(() -> vm.getCollegeData().getValue() != null);
        assertEquals(2, vm.getCollegeData().getValue().size());
        assertTrue(vm.getCollegeData().getValue().get(0).course.pan.code.startsWith("pan30"));
    }

    @Test
    public void vipGoodsAndAPrepayOrderThatStaysUnpaid() {
        AppStart.loggedIn();
        MemberViewMolder vm = new MemberViewMolder(app, model);
        vm.memberVip();
        await(() -> vm.getCollegeData().getValue() != null);
        assertEquals(3, vm.getCollegeData().getValue().getGoods().size());

        vm.wecharPay("2");
        await(() -> vm.getWecharDatas().getValue() != null);
        assertEquals("Sign=WXPay", vm.getWecharDatas().getValue().getPackageValue());
        assertEquals(1, rule.server.orders().size());
        assertEquals(false, rule.server.orders().get(0).get("paid"));
    }

    @Test
    public void serviceInfoAndMarketingToken() {
        MemberViewMolder vm = new MemberViewMolder(app, model);
        vm.selectServiceMessage();
        vm.refreshToken("refresh-1001");
        await(() -> vm.getServiceDataDetails().getValue() != null && vm.getRefreshTokenInfo().getValue() != null);
        assertTrue(vm.getServiceDataDetails().getValue().getWxQRCode().startsWith("http://127.0.0.1:"));
        Result<app.model.RefreshToken> token = vm.getRefreshTokenInfo().getValue();
        assertEquals(0, token.getCode());
        assertTrue(token.getData().getAccess_token().startsWith("access-"));
    }

    @Test
    public void batchFeedIsPagedByCursor() {
        BatchDownLoadViewMolder vm = new BatchDownLoadViewMolder(app, model);
        vm.getBatchDownData("https://v.douyin.com/user/creator01/", "10", app);
        await(() -> vm.getBatchDownDatas().getValue() != null);
        assertEquals(2, vm.getBatchDownDatas().getValue().getVideo().size());
        assertEquals(Boolean.FALSE, vm.getBatchDownDatas().getValue().getHasMore());
    }

    @Test
    public void appStoreSearchByKeyword() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60");
        ApplyViewMoldel vm = new ApplyViewMoldel(app, model);
        vm.getOilPriceInfo(app, "", "游戏");
        await(() -> vm.getApplyDataMsg().getValue() != null);
        List<AppListResponse.AppInfo> apps = vm.getApplyDataMsg().getValue().getAppList();
        assertEquals(2, apps.size());
        assertEquals("com.example.match3", apps.get(0).getPkgName());
        assertEquals("com.example.runner", apps.get(1).getPkgName());
    }
}
