/*
 * Runs the launch screen. It first shows the SplashAnPFragment agreement, or goes straight to
 * loading a splash ad, and finally starts MainActivity and finishes. The ad load has three entry
 * points: initViews for returning users, the sticky AuditModeEvent when three permissions are
 * already granted, and a fully granted permission request. It can therefore run more than once,
 * and goToMain's finishing check absorbs the repeats. In audit mode, or when checkPermissions
 * finds nothing to request, a delayed jump is posted on the shared handler; loading a real ad
 * removes that pending jump.
 */
package com.elrodex.youliao.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.elrodex.youliao.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ipm.nowm.api.bean.WeightBean;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalActivity;
import com.qq.e.ads.splash.SplashAD;
import com.tencent.stat.StatConfig;

import app.ads.AdSdkInitializer;
import app.shared.tools.stats.AnalyticsTracker;
import app.feature.ui.home.callback.GdtSplashListener;
import app.feature.ui.home.callback.TtSplashListener;
import app.platform.core.config.AppConstants;
import app.platform.core.config.event.AuditModeEvent;
import app.core.common.net.user.UserManager;
import app.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseNormalActivity implements SplashAnPFragment.SplashCallback {

    public static final int UNUSED_FLAG = 0;

    @BindView(R.id.mSplashContainer)
    public FrameLayout mSplashContainer;
    @BindView(R.id.splash_skip)
    public AppCompatTextView splashSkip;

    /**
     * Created while the activity is constructed, so it posts to the main thread; it carries only
     * jumpToMain.
     */
    public Handler handler = new Handler();
    /**
     * Starts at 1 and keeps its last value when the weight property fails to parse, so a failed
     * first pick falls back to the TT ad.
     */
    public int splashSource = 1;
    public SplashAD splashAd;
    public TTAdNative ttAdNative;

    /**
     * Set only while the agreement is still pending; it stays null for returning users.
     */
    public SplashAnPFragment splashFragment;

    public Runnable jumpToMain = new Runnable() {
        @Override
        public void run() {
            goToMain(SplashActivity.this);
        }
    };

    /**
     * The splash finishes so that back from MainActivity does not return to it. Once it is
     * finishing, a later call (a second ad listener or jump) starts nothing more.
     */
    public static void goToMain(SplashActivity splashActivity) {
        if (splashActivity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onSplashDismissed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending jump stops a destroyed splash from launching MainActivity later.
        handler.removeCallbacks(jumpToMain);
        EventBus eventBus = EventBus.getDefault();
        // Guarded by isRegistered, like the register call in initViews.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Sticky, so an AuditModeEvent posted before register in initViews is still delivered. The ad
     * loads only when these three permissions are all granted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventAuditMode(AuditModeEvent mode) {
        boolean allGranted = true;
        for (String permission : new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // The &= keeps false once any check fails; for example, granted, denied, granted ends
            // as false.
            allGranted &= ContextCompat.checkSelfPermission(SplashActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            loadSplashAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1024 is the request code that checkPermissions passes to requestPermissions.
        if (requestCode == 1024) {
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true, so the ad still loads.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                // The agreement fragment is hidden so the container is free for the ad; isAdded
                // skips a fragment that was never attached.
                if (splashFragment != null && splashFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(splashFragment).commit();
                }
                loadSplashAd();
                return;
            }
        }
        // Reached on any denial or other request code. Only the toast is shown: a returning user's
        // splash already moves on from initViews, a first start's once the agreement is accepted.
        ToastUtil.show("某些功能可能无法使用");
    }

    @Override
    public void initViews() {
        super.initViews();
        int color = ContextCompat.getColor(this, R.color.status_bar_signin);
        getWindow().setStatusBarColor(color);

        ttAdNative = AdSdkInitializer.INSTANCE.getAdManager().createAdNative(this);

        // until SplashAnPFragment has stored the agreement the own splash fragment is shown first
        boolean showSplashFragment = !BaseApp.getBoolean("tag_splash_anp", false);

        if (showSplashFragment) {
            splashFragment = new SplashAnPFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mSplashContainer,
                    splashFragment).commit();
        } else {
            loadSplashAd();
        }

        // Registering after the load decision still works, because the sticky event is delivered
        // on register.
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public final void loadSplashAd() {

        // Audit mode loads no ad and relies only on the three-second timed jump.
        if (UserManager.getInstance().auditMode) {
            scheduleJump();
            return;
        }
        // A real ad is being requested, so any timed jump already posted by checkPermissions or
        // audit mode is dropped.
        handler.removeCallbacks(jumpToMain);
        AnalyticsTracker.onEvent(SplashActivity.this, "LOAD_SPLASH");
        try {
            // the ad source is picked by weights from a remote property
            String splashProperty = StatConfig.getCustomProperty(AppConstants.StatParams.splashWeightsKey, AppConstants.StatParams.splashWeightsDefault);
            ArrayList<WeightBean> weights = new Gson().fromJson(splashProperty, new TypeToken<ArrayList<WeightBean>>() {
            }.getType());
            // The pick is stored in the field, so a later call whose parse fails reuses it.
            splashSource = AnalyticsTracker.pickByWeight(weights);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (splashSource == 1) {
            AnalyticsTracker.onEvent(SplashActivity.this, "LOAD_TT_SPLASH");
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AppConstants.AdIds.ttSplashId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            // The last argument is the TT SDK load timeout, 3000 milliseconds.
            ttAdNative.loadSplashAd(adSlot, new TtSplashListener(this), 3000);
        } else if (splashSource == 2) {
            AnalyticsTracker.onEvent(SplashActivity.this, "LOAD_GDT_SPLASH");
            // splashSkip is handed to the GDT SDK as the skip view, and the ad is shown in
            // mSplashContainer.
            splashAd = new SplashAD(this, splashSkip,
                    AppConstants.AdIds.gdtSplashId, new GdtSplashListener(SplashActivity.this), 0);
            splashAd.fetchAndShowIn(mSplashContainer);
        }
    }

    public final void scheduleJump() {
        // Each call posts another copy, but removeCallbacks drops all pending copies, and goToMain
        // starts MainActivity only once.
        handler.postDelayed(jumpToMain, 3000);
    }

    /**
     * Collects only the permissions not yet granted and requests them under code 1024. When none
     * are missing, it posts the timed jump instead.
     */
    @Override
    public void checkPermissions() {
        // check all permissions
        List<String> needRequestPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (needRequestPermissions.size() != 0) {
            String[] permissions = new String[needRequestPermissions.size()];
            needRequestPermissions.toArray(permissions);
            requestPermissions(permissions, 1024);
        } else {
            scheduleJump();
        }
    }
}
