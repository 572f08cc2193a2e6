/*
 * Checks the VIP store opened from the mine tab, the WeChat pay request it sends, and how
 * WXPayEntryActivity reacts to WeChat's answer. openStore logs in, taps the member row and waits
 * for three SKU rows. The pay test then checks the order the ServerRule server recorded against
 * the intent started toward WeChat. The answer helper builds a PayResp bundle with the token,
 * content, package and checksum extras and starts the entry activity with it. The view-model test
 * stops the server partway to show failures ending with status 3.
 */
package com.elrodex.youliao.mine;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MineFragment;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.model.SkuAdapter;

/** The VIP store opened from the mine tab, its WeChat pay, and WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Its shadow records the activities started, which is how the intent to WeChat is seen.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    private static MemberActivity openStore() {
        AppStart.loggedIn();
        AppStart.main().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get()
                .getView().findViewById(R.id.memberLayout).performClick();
        MemberActivity store = AppStart.next(MemberActivity.class);
        RecyclerView rv = store.getViewDataBinding().rvSku;
        // The store is ready once all three SKU rows are laid out.
        await(() -> rv.getChildCount() == 3);
        return store;
    }

    /** The WeChat app's answer to the pay request, sent the way WeChat sends it. */
    private static WXPayEntryActivity answer(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package given here are the same three values the checksum
        // extra is computed from.
        String content = "weixin://sendresp?appid=WECHAT_APP_ID";
        Intent intent = new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Setting up the activity delivers the answer the way WeChat does; the test then reads its
        // toast and whether it finishes.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void paysTheSelectedGoodsThroughWeChatAndTheOrderStaysUnpaid() {
        // Makes WeChat appear installed, so paying starts an activity in its package; the last
        // test runs without this.
        AppStart.installWeChat();
        MemberActivity store = openStore();
        RecyclerView rv = store.getViewDataBinding().rvSku;
        SkuAdapter skus = (SkuAdapter) rv.getAdapter();
        // The third package is preselected; tapping the first, the monthly one, moves the
        // selection to 0.
        assertEquals(2, skus.getSelectedPosition());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月度会员", ((TextView) first.findViewById(R.id.desc)).getText().toString());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, skus.getSelectedPosition());

        store.getViewDataBinding().payButton.performClick();
        // A one-element array lets the await lambda store the started intent for the asserts
        // below.
        Intent[] toWeChat = new Intent[1];
        await(() -> (toWeChat[0] = shadowOf(app).getNextStartedActivity()) != null);
        Map<String, Object> order = rule.server.orders().get(0);
        // Goods id 1 is recorded for the first SKU row.
        assertEquals(1, order.get("goodId"));
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        String prepayId = toWeChat[0].getStringExtra("_wxapi_payreq_prepayid");
        // The prepay id is wx followed by the order id without its dashes, so an order id of a-b
        // gives wxab.
        assertEquals("wx" + ((String) order.get("orderId")).replace("-", ""), prepayId);

        WXPayEntryActivity entry = answer(0, prepayId);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The client's success toast does not mark the order paid on the server.
        assertEquals(false, rule.server.orders().get(0).get("paid"));
    }

    /** The marketing calls: an answer moves the status to 1, a network failure to 3 with its message. */
    @Test
    public void marketingCallsEndTheirLoadingStatus() {
        MemberViewMolder vm = openStore().getViewModel();
        vm.refreshToken("refresh-1001");
        await(() -> vm.getStatusEvent().getValue() == 1 && vm.getRefreshTokenInfo().getValue() != null);
        vm.sendFetchAccount(vm.getRefreshTokenInfo().getValue().getData().getAccess_token(), "0", "n");
        await(() -> vm.getStatusEvent().getValue() == 1 && vm.getSubAccountInfo().getValue() != null);
        // With the server stopped, both calls fail on the network and end with status 3; the first
        // also sets a message.
        rule.server.stop();
        vm.refreshToken("refresh-1001");
        await(() -> vm.getStatusEvent().getValue() == 3 && vm.getMessageEvent().getValue() != null);
        vm.sendFetchAccount("access-1001", "0", "n");
        await(() -> vm.getStatusEvent().getValue() == 3);
    }

    @Test
    public void failureAndCancelAnswers() {
        // Error code -1 shows the failure toast and -2 the cancel toast, and the entry activity
        // finishes in both cases.
        assertTrue(answer(-1, "wx1").isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer(-2, "wx1").isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWeChatNothingIsSentButTheOrderIsMade() {
        openStore().getViewDataBinding().payButton.performClick();
        // The order is still made on the server, yet no activity is started, because WeChat is not
        // installed here.
        await(() -> rule.server.orders().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
