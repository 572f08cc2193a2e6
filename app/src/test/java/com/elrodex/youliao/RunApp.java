/*
 * Resolves every screen class by name from the intents the app produces, so the run follows
 * whichever activity the manifest launches and whichever one the launcher then starts. Robolectric
 * only records activity starts, so each screen is built by hand from its recorded intent, and the
 * looper is advanced in virtual time between steps. print walks a view tree depth first and writes
 * the text of each visible, non-empty TextView. The screenshot draws the decor view onto a Bitmap,
 * which relies on native graphics mode.
 */
package com.elrodex.youliao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The run command: does the host's part. Starts the server stand-in, launches the app's launcher
 * screen, accepts the consent dialog, follows the app to its main screen, prints what it shows and
 * writes a screenshot to target/run-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Gives the app a server on its base-URL port for the whole run.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, during which the consent
        // dialog is shown.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== " + splash.getClass().getName());
        print(consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_agree).performClick();
        // Three seconds of looper time let the delayed start that follows agreement fire;
        // SplashActivityTest shows nothing is started at 2.9 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The recorded start carries the class of the next screen, which is then built from that
        // intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // One more second of looper time lets the main screen's first loads and layout run before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + main.getClass().getName());
        View root = main.getWindow().getDecorView();
        print(root);
        ViewGroup tabs = main.findViewById(R.id.tabGroup);
        System.out.println("== tabs" + (tabs.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The cast expects every child of the tab group to be a TextView; any other child
            // would throw ClassCastException.
            System.out.println("  " + ((TextView) tabs.getChildAt(i)).getText());
        }
        // createBitmap throws if the decor view has not been laid out to a nonzero width and
        // height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target directory must already
        // exist, or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/run-main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so that blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
