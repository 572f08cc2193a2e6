package com.elrodex.youliao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ui.course.CancelPayPopup;
import com.elrodex.youliao.ui.misc.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.common.net.user.UserManager;

/** The Java popups: LogoutPopup from the settings screen's logout row, CancelPayPopup and ClearExamplePopup as their code stands. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutAsksFirstAndLogsOutOnConfirm() {
        AppStart.loggedIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = settings.binding.rvSettings;
        click(rows.findViewHolderForAdapterPosition(4).itemView);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LogoutPopup && ask.isShowing());
        click(ask.findViewById(R.id.btn_cancel));
        assertFalse(ask.isShowing());
        assertTrue(UserManager.getInstance().isLoggedIn());

        click(rows.findViewHolderForAdapterPosition(4).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelPayCallsItsListenerOnlyOnCancel() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AtomicInteger cancels = new AtomicInteger();
        CancelPayPopup popup = new CancelPayPopup(host, cancels::incrementAndGet);
        popup.show();
        click(popup.findViewById(R.id.btn_confirm));
        assertFalse(popup.isShowing());
        assertEquals(0, cancels.get());

        popup.show();
        click(popup.findViewById(R.id.btn_cancel));
        assertFalse(popup.isShowing());
        assertEquals(1, cancels.get());
    }

    @Test
    public void clearExamplePopupCannotBeBuiltWithoutAContext() {
        // Its only constructor hands AppCompatDialog a null context, so nothing can show it.
        assertThrows(NullPointerException.class, () -> new ClearExamplePopup() {
        });
    }
}
