/*
 * Shows one purchased course passed in by CourseRecordActivity and helps the user reach its
 * cloud-drive copy. initData restores the CurriculumBean from the intent extra and finishes when
 * the extra is absent. initView fills the poster, texts and pan code, and gets the clipboard
 * service the copy buttons use. onUserAction branches on the clicked view's id to copy the code,
 * open the drive app, contact support, open a guide page, or save one of two bundled QR images.
 */
package com.elrodex.youliao.ui.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrodex.youliao.R;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.watermark.WebPageActivity;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.apps.DeviceUtil;
import app.lib.core.mine.bean.CurriculumBean;
import app.shared.tools.stats.AnalyticsTracker;
import app.widget.toast.ToastUtil;
import lib.feature.main.storage.PathUtils;

public class CourseRecordDetailActivity extends BaseNormalActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.page_title)
    public AppCompatTextView mTitle;

    /**
     * Set in initData and read by initView and onUserAction. course.pan may be null, and every use
     * of pan here checks for that first.
     */
    public CurriculumBean courseOrder;


    /**
     * Obtained in initView. The copy branch depends on it being set before any click arrives.
     */
    public ClipboardManager clipboardManager;

    @BindView(R.id.course_poster)
    public RoundedImageView coursePoster;

    @BindView(R.id.course_title)
    public AppCompatTextView courseTitle;

    @BindView(R.id.course_desc)
    public AppCompatTextView courseDesc;

    @BindView(R.id.course_pan_name)
    public AppCompatTextView coursePanName;

    @BindView(R.id.course_code_1)
    public AppCompatTextView bdCode1;

    @BindView(R.id.course_code_2)
    public AppCompatTextView bdCode2;


    @BindView(R.id.course_pan_code_copy)
    public AppCompatTextView coursePanCodeCopy;

    @OnClick({R.id.page_back, R.id.course_copy_1, R.id.course_copy_2, R.id.course_bdwp_1, R.id.course_bdwp_2, R.id.save_qr_code, R.id.save_qr_full, R.id.course_cs, R.id.course_guide})
    public void onUserAction(View sender) {
        if (sender.getId() == R.id.page_back) {
            finish();
        } else if (sender.getId() == R.id.course_copy_1 || sender.getId() == R.id.course_copy_2) {

            AnalyticsTracker.onEvent(this, "FM_COURSE_RECORD_COPY_CODE");
            // Copies the pan code as plain text; a course without a pan has no code to copy.
            if (courseOrder.course.pan != null) {
                ClipData clipData = ClipData.newPlainText("CourseCode", courseOrder.course.pan.code);
                clipboardManager.setPrimaryClip(clipData);

                ToastUtil.show("提取码已复制");
            }

        } else if (sender.getId() == R.id.course_bdwp_1 || sender.getId() == R.id.course_bdwp_2) {

            AnalyticsTracker.onEvent(this, "FM_COURSE_RECORD_OPEN_PAN");
            // The package is checked first so that a launch intent exists; if it isn't installed,
            // a toast asks the user to install the app.
            if (DeviceUtil.INSTANCE.isPackageInstalled(this, "com.baidu.netdisk")) {// 包名参数
                startActivity(getPackageManager().getLaunchIntentForPackage("com.baidu.netdisk"));// 包名参数
            } else {
                ToastUtil.show("请先安装百度网盘APP");
            }
        } else if (sender.getId() == R.id.course_cs) {

            AnalyticsTracker.onEvent(this, "FM_COURSE_RECORD_CS");
            startActivity(new Intent(this, ServiceActivity.class));
        } else if (sender.getId() == R.id.course_guide) {

            WebPageActivity
                    .start(this, "http://static.media.example/guide/html/bdwp.html", true);
        } else if (sender.getId() == R.id.save_qr_code) {
            //save bitmap to local storage
            Bitmap bitmap =
                    BitmapFactory.decodeResource(getResources(), R.mipmap.bd_disk_code);
            // The file name is appended directly to the directory string from getSaveDir.
            AnalyticsTracker.saveBitmap(this, PathUtils
                    .getSaveDir() + "bd_disk_code.jpg", bitmap);
            ToastUtil.show("二维码已保存，请打开百度网盘");

        } else if (sender.getId() == R.id.save_qr_full) {

            //save bitmap to local storage
            Bitmap bitmap =
                    BitmapFactory.decodeResource(getResources(), R.mipmap.bd_disk_full);
            AnalyticsTracker.saveBitmap(this, PathUtils
                    .getSaveDir() + "bd_disk_full.jpg", bitmap);
            ToastUtil.show("二维码已保存，请打开百度网盘");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_record_detail;
    }


    @Override
    public void initData(Bundle savedBundle) {
        // The bean arrives as a Serializable under the key CourseRecordActivity writes. An extra
        // stored with another type would throw ClassCastException at this cast.
        courseOrder = (CurriculumBean) getIntent().getSerializableExtra("EXTRA_COURSE_ORDER");
        if (courseOrder == null) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mTitle.setText(courseOrder.course.title);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        if (courseOrder.course.pan != null)
            Log.i(TAG, "Course Pan:" + courseOrder.course.pan.toString());

        Glide.with(BaseApp.appContext).load(courseOrder.course.cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.course_placeholder)
                .into(coursePoster);

        courseTitle.setText(courseOrder.course.title);

        courseDesc.setText(courseOrder.course.subtitle);

        // Both code views show the same pan code. Without a pan, they keep whatever text the
        // layout gives them.
        if (courseOrder.course.pan != null) {
            coursePanName.setText(courseOrder.course.pan.nickname);
            bdCode1.setText(courseOrder.course.pan.code);

            bdCode2.setText(courseOrder.course.pan.code);
        }
        // OR-ing in the underline flag keeps the view's existing paint flags.
        coursePanCodeCopy.setPaintFlags(coursePanCodeCopy.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);


    }

}
