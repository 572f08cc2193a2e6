/*
 * Reaches a course detail through CollegeFragmentTest.firstPage and a tap on one of its rows, then
 * waits until the chapter list has an adapter as the sign that the detail has loaded. The
 * paid-course test clears WxPay's api and waits for the buy flow to set a new one, then reads the
 * orders the server recorded. The free-course test taps buy twice: first without a login, when the
 * server's expired-login toast appears, and then logged in, when the success toast appears and no
 * order is recorded.
 */
package com.elrodex.youliao.college;

import static com.elrodex.youliao.ServerRule.await;
import static com.elrodex.youliao.college.ListGestures.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.pay.WxPay;

/** A course's detail, opened from the college tab of the main screen, and buying the course. */
@RunWith(RobolectricTestRunner.class)
public class CollegeDetailsActivityTest {
    /**
     * rule.server is read directly for the orders it has recorded.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps the course at the given row of the college tab's first category and waits for its detail. */
    private static CollegeDetailsActivity open(int row) {
        // firstPage opens the main screen and college tab afresh and waits for the list's first
        // rows.
        RecyclerView list = CollegeFragmentTest.firstPage().getViewDataBinding().industryCourseRv;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        CollegeDetailsActivity detail = AppStart.next(CollegeDetailsActivity.class);
        await(() -> detail.getViewDataBinding().rvChapters.getAdapter() != null);
        // Lets layout run so the image and chapter rows have view holders to look up.
        settle();
        return detail;
    }

    @Test
    public void showsImagesAndChaptersAndBuysThroughAWeChatPrepayOrder() {
        AppStart.loggedIn();
        // Clearing the api first means the await below passes only once the buy flow has set a new
        // one.
        WxPay.Companion.setApi(null);
        CollegeDetailsActivity detail = open(1);

        RecyclerView images = detail.getViewDataBinding().rvImages;
        assertEquals(2, images.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            SubsamplingScaleImageView image = images.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageDetails);
            // Each image loads asynchronously, so every page is awaited on its own.
            await(image::hasImage);
        }

        RecyclerView chapters = detail.getViewDataBinding().rvChapters;
        assertEquals(2, chapters.getAdapter().getItemCount());
        View chapter = chapters.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第一章 转场技巧基础", ((TextView) chapter.findViewById(R.id.chapter_name)).getText().toString());
        RecyclerView items = chapter.findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("准备工作", CollegeFragmentTest.text(items, 1, R.id.item_name));

        // course 102 is paid (feeType 1): a WeChat prepay order for its good, handed to WxPay, stays unpaid
        detail.getViewDataBinding().buyButton.performClick();
        await(() -> WxPay.Companion.getApi() != null);
        // Each order is a map of field names; exactly one is expected for this single tap.
        List<Map<String, Object>> orders = rule.server.orders();
        assertEquals(1, orders.size());
        assertEquals(5102, orders.get(0).get("goodId"));
        assertEquals(102, orders.get(0).get("courseId"));
        assertEquals("wechat", orders.get(0).get("payType"));
        assertEquals(false, orders.get(0).get("paid"));
    }

    @Test
    public void aFreeCourseIsTakenWithoutPaymentOnceSignedIn() {
        // Row 0 is course 101, which the college list tags as free; nobody is logged in yet.
        CollegeDetailsActivity detail = open(0);

        // the server's login check stays in force
        detail.getViewDataBinding().buyButton.performClick();
        await(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));

        AppStart.loggedIn();
        detail.getViewDataBinding().buyButton.performClick();
        await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // A free course records no order on the server.
        assertTrue(rule.server.orders().isEmpty());
    }
}
