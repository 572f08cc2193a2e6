/*
 * Robolectric tests for ApplyFragment, added into an AboutUsActivity's content view with an
 * Android ID set, against the server of ServerRule. open waits until the list holds the expected
 * count of apps, row lays the list out so a row's view exists, and reports filters the requests
 * the server logged by report path. The tests check the first row's texts and one exposure report
 * for all five apps, search, and opening an installed app. They also cover a download through a
 * progress dialog to an install intent with click and install reports, the cancel and failure
 * paths, and an install report triggered by an EventBus post.
 */
package com.elrodex.youliao.yyb;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.mine.AboutUsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.apps.ReportRequest;

/** The app list screen, hosted by one of the app's Hilt activities, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<AboutUsActivity> host;
    private ApplyFragment fragment;
    private RecyclerView list;

    private void open(int apps) {
        // A device has an Android ID; the requests carry it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60");
        host = Robolectric.buildActivity(AboutUsActivity.class).setup();
        fragment = new ApplyFragment();
        // commitNow creates the fragment's views before returning, so the binding can be read on
        // the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.getViewDataBinding().recyclerView;
        // The list fills asynchronously from the server; the wait ends only when the adapter
        // exists and has the given count.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == apps);
    }

    @After
    public void close() {
        // Destroying the host ends its fragment's lifecycle after each test; the null check covers
        // a test that failed before open built it.
        if (host != null) host.destroy();
    }

    private View row(int position) {
        // Measure and layout on every call make the list create a view holder for the position
        // asked for; findViewHolderForAdapterPosition gives null for a position without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> reports(String kind) {
        // Each logged entry starts with the request path and a space, so the trailing space keeps,
        // say, report click from also matching a longer path that begins the same way.
        return rule.server.reports().stream().filter(r -> r.startsWith("app/yyb/customer/report" + kind + " "))
                .collect(Collectors.toList());
    }

    private File apk() {
        // This is the file the install intent names as download/download.apk through the app's
        // FileProvider.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download.apk");
    }

    @Test
    public void listLoadsOnStartAndEveryAppIsReportedAsExposed() {
        open(5);
        View first = row(0);
        assertEquals("[官]消消乐大师", text(first, R.id.app_name));
        assertEquals("35.00MB", text(first, R.id.size));
        assertEquals("立即下载", text(first, R.id.jump));
        // One exposure report covers the whole first page: the count below is 5, one entry per
        // app.
        await(() -> reports("exposure").size() == 1);
        String exposure = reports("exposure").get(0);
        // With limit -1, split keeps trailing empty parts, so the piece count minus one counts
        // occurrences: 5 occurrences give 6 pieces even when the text ends with the last one.
        assertEquals(5, exposure.split("\"interfaceName\":\"getrecommendlist\"", -1).length - 1);
        assertTrue(exposure.contains("\"packageName\":\"com.example.cutter\""));
    }

    @Test
    public void searchShowsTheAppsOfTheKeyword() {
        open(5);
        // The keyword is padded with spaces; the search must still yield the keyword's 3 apps.
        fragment.getViewDataBinding().searchInput.setText(" 工具 ");
        fragment.getViewDataBinding().searchButton.performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[官]天气预报通", text(row(0), R.id.app_name));
        assertEquals("[官]视频剪辑器", text(row(2), R.id.app_name));
    }

    @Test
    public void tappingAnInstalledAppOpensIt() {
        ComponentName launcher = new ComponentName("com.example.weather", "com.example.weather.Main");
        // Registering a launcher activity for the weather package makes it resolve as installed
        // with a launch intent, so its row offers to open rather than download.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        open(5);
        View weather = row(1);
        assertEquals("立即打开", text(weather, R.id.jump));
        weather.findViewById(R.id.jump).performClick();
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
        // Opening an installed app sends no click report and shows no dialog.
        assertTrue(reports("click").isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingAnAppDownloadsItInstallsItAndReports() throws Exception {
        open(5);
        row(0).findViewById(R.id.jump).performClick();
        // A tap on an app that is not installed starts the download behind a ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.elrodex.youliao.fileProvider/download/download.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent grants read access to the content URI, which the package installer needs to
        // read the file.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The bytes are those the server serves for match3.apk: the fixed prefix followed by the
        // file name.
        assertEquals("PK\3\4 placeholder apk match3.apk", new String(Files.readAllBytes(apk().toPath()), "UTF-8"));
        assertFalse(dialog.isShowing());
        // the download's report (clickReport 3) goes to the view model's last report path
        await(() -> reports("click").size() == 1 && reports("install").size() == 1);
        assertTrue(reports("click").get(0).contains("\"packageName\":\"com.example.match3\""));
        assertTrue(reports("install").get(0).contains("\"interfaceName\":\"reportdownload\""));
    }

    @Test
    public void cancelledDownloadInstallsNothing() {
        open(5);
        row(0).findViewById(R.id.jump).performClick();
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Here await serves only as a one-second wait; after it, neither an install intent nor an
        // install report may exist.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(reports("install").isEmpty());
    }

    @Test
    public void failedDownloadShowsTheFailureToast() {
        open(5);
        // A directory at the apk's path makes writing the download fail; it is removed at the end,
        // and delete succeeds because the directory stays empty.
        apk().delete();
        assertTrue(apk().mkdirs());
        row(2).findViewById(R.id.jump).performClick();
        // Waits for any toast, then requires the failure text, a closed dialog and no started
        // activity.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(apk().delete());
    }

    @Test
    public void installAnswerSendsTheInstallReport() {
        open(5);
        // An answer naming one installed package is posted on the default EventBus; the install
        // report that follows must name this package.
        ReportRequest answer = new ReportRequest();
        ReportRequest.ReportBody body = new ReportRequest.ReportBody();
        ReportRequest.ReportBody.AppInfo installed = new ReportRequest.ReportBody.AppInfo();
        installed.setPackageName("com.example.ledger");
        body.getAppList().add(installed);
        answer.setBody(body);
        EventBus.getDefault().post(answer);
        await(() -> reports("install").size() == 1);
        assertTrue(reports("install").get(0).contains("\"packageName\":\"com.example.ledger\""));
    }
}
