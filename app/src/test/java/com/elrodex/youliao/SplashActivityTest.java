/*
 * Each test builds SplashActivity and reads its consent dialog through ShadowDialog, then checks
 * both the stored isOpenApp flag and which activity gets started. Looper time is advanced with
 * idleFor, so the three-second delay before the main screen is measured in virtual time. openLink
 * locates a link's ClickableSpan inside a text view, fires it, and checks the URL the agreement
 * page's WebView loaded. The same helper covers both the consent dialog and the login screen's
 * agreement text.
 */
package com.elrodex.youliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.mine.AgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.SpUtils;

/** The launcher's consent dialog on a first start, and a later start without it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Each test gets its own server on the app's base-URL port.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    private Dialog firstStart() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fresh preferences hold no isOpenApp value, so setup shows the consent dialog.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static int iconOf(Dialog dialog) {
        ImageView icon = dialog.findViewById(R.id.iv_status_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agreeStoresTheAnswerAndOpensTheMainScreenAfterThreeSeconds() {
        Dialog dialog = firstStart();
        // Each tap on the reminder row flips its icon, so two taps bring it back to check_box.
        dialog.findViewById(R.id.ll_reminder).performClick();
        assertEquals(R.drawable.check, iconOf(dialog));
        dialog.findViewById(R.id.ll_reminder).performClick();
        assertEquals(R.drawable.check_box, iconOf(dialog));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // The default of true passed in would come back if agreeing had written nothing.
        assertFalse(SpUtils.Companion.instance().getBoolean("isOpenApp", true));
        // At 2900 ms of looper time nothing is started yet; the next 100 ms reach the 3000 ms
        // delay and the main screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppStart.next(MainActivity.class);
    }

    @Test
    public void disagreeOnlyClosesTheDialog() {
        Dialog dialog = firstStart();
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertFalse(dialog.isShowing());
        // Even ten seconds later disagreeing has started nothing, and the flag is still unwritten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(SpUtils.Companion.instance().getBoolean("isOpenApp", true));
    }

    @Test
    public void aLaterStartGoesToTheMainScreenWithoutTheDialog() {
        // Presetting the flag to false takes the later-start path, with no dialog.
        SpUtils.Companion.instance().put("isOpenApp", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStart.next(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // back from the main screen does not land on the splash
        assertTrue(splash.isFinishing());
    }

    /** Clicks the link over the given text and checks the agreement page it opens. */
    private void openLink(TextView view, String link, String page) {
        // The cast requires the text to be set as a spannable; a plain String would throw
        // ClassCastException.
        Spanned text = (Spanned) view.getText();
        // indexOf finds only the first occurrence of the link text.
        int start = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(start, start + link.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Checks that the span covers exactly the link text, no more and no less.
        assertEquals(link, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calling onClick directly stands in for a tap on the span.
        spans[0].onClick(view);
        AgreementActivity agreement = AppStart.next(AgreementActivity.class);
        // The WebView shadow reports the last URL loaded, which tells which agreement is shown.
        assertEquals(page, shadowOf(agreement.getBinding().wbView).getLastLoadedUrl());
    }

    @Test
    public void theDialogsLinksOpenTheirAgreements() {
        Dialog dialog = firstStart();
        // Both dialog texts carry the same two links to the same two pages.
        for (int id : new int[] {R.id.tv_privacy, R.id.tv_age}) {
            TextView view = dialog.findViewById(id);
            openLink(view, "《用户协议》", "http://home.example/docs/app_100.html");
            openLink(view, "《隐私政策》", "http://home.example/docs/app_101.html");
        }
    }

    /** The agreement links on the login screen, reached from the mine tab while nobody is logged in. */
    @Test
    public void theLoginScreensLinksOpenTheirAgreements() {
        // With nobody logged in, opening the mine tab starts the login screen.
        AppStart.main().findViewById(R.id.mineTab).performClick();
        LoginActivity login = AppStart.next(LoginActivity.class);
        TextView view = login.findViewById(R.id.agreeContentTvLoginPage);
        openLink(view, "《用户协议》", "http://home.example/docs/app_100.html");
        openLink(view, "《隐私政策》", "http://home.example/docs/app_101.html");
    }
}
