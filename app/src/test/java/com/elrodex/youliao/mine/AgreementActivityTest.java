/*
 * Starts AgreementActivity with an agreementType extra and checks the URL its WebView last loaded.
 * The user-agreement type loads one page and another value loads the privacy page.
 */
package com.elrodex.youliao.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private String loadedPage(String agreementType) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AgreementActivity.class)
                .putExtra("agreementType", agreementType);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The WebView shadow records the last URL passed to it, so the page is checked without any
        // network.
        return shadowOf(activity.getBinding().wbView).getLastLoadedUrl();
    }

    @Test
    public void userAgreementLoadsItsPage() {
        assertEquals("http://home.example/docs/app_100.html", loadedPage("用户协议"));
    }

    @Test
    public void anyOtherTypeLoadsThePrivacyPage() {
        // Only one value other than the user agreement is tried here.
        assertEquals("http://home.example/docs/app_101.html", loadedPage("隐私政策"));
    }
}
