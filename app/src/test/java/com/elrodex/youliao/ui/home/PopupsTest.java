/*
 * Robolectric tests for two dialogs, each hosted by a SettingActivity: CancelPayPopup runs its
 * listener only when its cancel button is tapped, although both of its buttons dismiss it, and
 * ClearExamplePopup dismisses when its close view is tapped.
 */
package com.elrodex.youliao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elrodex.youliao.R;
import com.elrodex.youliao.ui.course.CancelPayPopup;
import com.elrodex.youliao.ui.misc.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The Java popups CancelPayPopup and ClearExamplePopup. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * idle() runs the work the click queued on the main looper, such as a dismiss, before
     * isShowing is read.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelPayCallsItsListenerOnlyOnCancel() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AtomicInteger cancels = new AtomicInteger();
        // The listener increments an AtomicInteger so the method reference can count calls; the
        // confirm button must leave the count at 0.
        CancelPayPopup popup = new CancelPayPopup(host, cancels::incrementAndGet);
        popup.show();
        click(popup.findViewById(R.id.btn_confirm));
        assertFalse(popup.isShowing());
        assertEquals(0, cancels.get());

        // The same instance is shown again to check that the cancel button both dismisses it and
        // calls the listener once.
        popup.show();
        click(popup.findViewById(R.id.btn_cancel));
        assertFalse(popup.isShowing());
        assertEquals(1, cancels.get());
    }

    @Test
    public void clearExampleClosesOnClose() {
        ClearExamplePopup popup = new ClearExamplePopup(Robolectric.buildActivity(SettingActivity.class).setup().get());
        popup.show();
        click(popup.findViewById(R.id.close));
        assertFalse(popup.isShowing());
    }
}
