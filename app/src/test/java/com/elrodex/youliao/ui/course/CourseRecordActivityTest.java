/*
 * Robolectric tests that reach CourseRecordActivity the way a user does: log in as a given user
 * id, select MainActivity's last tab, tap the profile's course entry. They then check the purchase
 * list, its empty state and one record's detail screen. openRecords drives that path, and
 * openFirstRecord extends it by waiting for user 1001's two orders and tapping the first row. User
 * 1002 has no orders. The detail tests cover copying the pan code to the clipboard, launching the
 * netdisk app once the package manager knows it, saving two QR images under
 * PathUtils.getSaveDir(), and the service and guide links.
 */
package com.elrodex.youliao.ui.course;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.ui.home.MainActivity;
import com.elrodex.youliao.watermark.WebPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.lib.core.mine.bean.CurriculumBean;
import lib.feature.main.storage.PathUtils;

/** The purchase records, reached from the profile tab's course entry of the Java main screen, and one record's details. */
@RunWith(RobolectricTestRunner.class)
public class CourseRecordActivityTest {
    /**
     * JUnit applies this rule around each test; the orders and pan codes asserted below are what
     * the screens load while it is in place.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The application context used for the clipboard, the package manager and the started-activity
     * checks.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Advances the main looper one second so delayed work such as list layout runs before rows are
     * looked up.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs what the click queued on the main looper before the test asserts on toasts,
     * files or started activities.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in first, because a logged-out tap on the course entry opens LoginActivity instead of
     * the records (as ProfileFragmentTest shows).
     */
    private CourseRecordActivity openRecords(int userId) {
        AppStart.loggedIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last tab is the profile page; idle lets the tab switch complete before
        // profileFragment's view is used.
        main.homeTab.getTabAt(main.homeTab.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.profileFragment.requireView().findViewById(R.id.course_entry).performClick();
        CourseRecordActivity records = AppStart.next(CourseRecordActivity.class);
        settle();
        return records;
    }

    /** The newest record's details (course 102). */
    private CourseRecordDetailActivity openFirstRecord() {
        // User 1001 has two orders; the row at position 0 is course 102.
        CourseRecordActivity records = openRecords(1001);
        await(() -> records.orders.size() == 2);
        settle();
        records.rvCourseRecords.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppStart.next(CourseRecordDetailActivity.class);
    }

    @Test
    public void recordsListThePurchasesAndARecordShowsItsPanCode() {
        CourseRecordActivity records = openRecords(1001);
        await(() -> records.orders.size() == 2);
        settle();
        assertEquals("我的课程", records.mTitle.getText().toString());
        assertEquals(View.GONE, records.courseEmpty.getVisibility());
        View row = records.rvCourseRecords.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("剪辑零基础", text(row, R.id.course_title));
        // The order time is in seconds, so it is multiplied by 1000 for Date, and it is formatted
        // with the same pattern in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1717200000L * 1000)), text(row, R.id.course_order_ts));

        // Tapping a row opens its detail screen; both code fields show the same pan code, and the
        // page title repeats the course title.
        records.rvCourseRecords.findViewHolderForAdapterPosition(0).itemView.performClick();
        CourseRecordDetailActivity detail = AppStart.next(CourseRecordDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("转场技巧", text(root, R.id.page_title));
        assertEquals("转场技巧", text(root, R.id.course_title));
        assertEquals("网盘资料102", text(root, R.id.course_pan_name));
        assertEquals("pan102", text(root, R.id.course_code_1));
        assertEquals("pan102", text(root, R.id.course_code_2));

        // The second copy button puts the pan code on the clipboard as the first item of the
        // primary clip and confirms with a toast.
        click(root, R.id.course_copy_2);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pan102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("提取码已复制", ShadowToast.getTextOfLatestToast());

        // The back view finishes the detail activity.
        click(root, R.id.page_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void noRecordsShowTheEmptyText() {
        // User 1002 has no orders, so the empty text becomes visible and the adapter stays at zero
        // items.
        CourseRecordActivity records = openRecords(1002);
        await(() -> records.courseEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, records.adapter.getItemCount());
    }

    @Test
    public void panAppQrImagesServiceAndGuide() {
        CourseRecordDetailActivity detail = openFirstRecord();
        View root = detail.getWindow().getDecorView();

        // With no netdisk package installed, the first pan button only toasts; the package manager
        // is then given that package with a MAIN/LAUNCHER activity, so the second button's launch
        // intent resolves to that component.
        click(root, R.id.course_bdwp_1);
        assertEquals("请先安装百度网盘APP", ShadowToast.getTextOfLatestToast());
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo pan = new PackageInfo();
        pan.packageName = "com.baidu.netdisk";
        pm.installPackage(pan);
        ComponentName panMain = new ComponentName("com.baidu.netdisk", "com.baidu.netdisk.MainActivity");
        pm.addActivityIfNotPresent(panMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(panMain, launcher);
        click(root, R.id.course_bdwp_2);
        assertEquals(panMain, shadowOf(app).getNextStartedActivity().getComponent());

        // Each QR button writes a non-empty jpg into PathUtils.getSaveDir(); the file name is
        // appended directly to the directory string.
        click(root, R.id.save_qr_code);
        click(root, R.id.save_qr_full);
        assertEquals("二维码已保存，请打开百度网盘", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(PathUtils.getSaveDir() + "bd_disk_code.jpg").length() > 0);
        assertTrue(new File(PathUtils.getSaveDir() + "bd_disk_full.jpg").length() > 0);

        // The customer-service button starts ServiceActivity; the guide opens WebPageActivity with
        // the guide url and withService set to true.
        click(root, R.id.course_cs);
        AppStart.next(ServiceActivity.class);
        click(root, R.id.course_guide);
        Intent guide = AppStart.next(WebPageActivity.class).getIntent();
        assertEquals("http://static.media.example/guide/html/bdwp.html", guide.getStringExtra("url"));
        assertTrue(guide.getBooleanExtra("withService", false));
    }

    @Test
    public void aCourseWithoutAPanShowsItsDetails() {
        // An order whose course has null pan fields and a null second argument: the description
        // must still show, and tapping copy must not throw.
        CurriculumBean order = new CurriculumBean(new CurriculumBean.Course("转场技巧", "剪辑技巧 · 第2讲", null, null), null);
        // The order travels as the EXTRA_COURSE_ORDER extra, which compiles only because
        // CurriculumBean is Parcelable or Serializable.
        Intent start = new Intent(app, CourseRecordDetailActivity.class).putExtra("EXTRA_COURSE_ORDER", order);
        View root = Robolectric.buildActivity(CourseRecordDetailActivity.class, start).setup().get().getWindow().getDecorView();
        assertEquals("剪辑技巧 · 第2讲", text(root, R.id.course_desc));
        click(root, R.id.course_copy_2);
    }
}
