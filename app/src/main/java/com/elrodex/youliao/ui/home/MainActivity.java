/*
 * Hosts the main screen: a TabLayout of custom tabs, each tagged with a fragment tag, over four
 * fragments stacked in one container, of which all but one are hidden. initViews builds the tabs,
 * attaches MainTabListener, restores or creates and adds the fragments, then shows the home
 * fragment through switchTab(1). The fragment fields must be set before onActivityResult or
 * switchTab runs. onResume shows a newcomer popup to users who are not logged in, and back must be
 * pressed twice within two seconds to leave.
 */
package com.elrodex.youliao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elrodex.youliao.R;
import com.elrodex.youliao.sourcematerial.SourceMaterialFragment;
import com.elrodex.youliao.ui.material.MaterialFragment;
import com.elrodex.youliao.ui.misc.FresherTipsPopup;
import com.elrodex.youliao.watermark.WatermarkFragment;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalActivity;

import app.shared.tools.stats.AnalyticsTracker;
import app.feature.ui.home.callback.MainTabListener;
import app.core.common.net.user.UserManager;
import app.widget.toast.ToastUtil;
import app.platform.core.util.StatusBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseNormalActivity.class)
public class MainActivity extends Hilt_MainActivity {

    public static final int UNUSED_FLAG = 0;

    @BindView(R.id.home_tab)
    public TabLayout homeTab;

    public ProfileFragment profileFragment;
    public WatermarkFragment watermarkFragment;
    public SourceMaterialFragment assetFragment;
    public MaterialFragment materialFragment;

    /**
     * Singleton read for auditMode and login state in onResume and initViews.
     */
    public UserManager userSession = UserManager.getInstance();
    public FresherTipsPopup fresherTipsPopup;

    /**
     * Zero means no earlier press, so the first back press always shows the toast.
     */
    public long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the home fragment, which initViews assigns, so this relies on
        // initViews having run.
        materialFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the toast and stores 10000. A second press at
        // 11500 is 1500 ms later and finishes the activity. One at 12500 would be 2500 ms later
        // and only show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(getString(R.string.press_back_toast));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide flag defaults to true, so the popup appears on each resume until false is
        // stored under tag_user_guide. The popup object is created once and reused.
        if (!userSession.auditMode && !userSession.isLoggedIn() && BaseApp.getBoolean("tag_user_guide", true)) {
            if (fresherTipsPopup == null) {
                fresherTipsPopup = new FresherTipsPopup(this);
            }
            fresherTipsPopup.show();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // 文案 icon
        homeTab.addTab(homeTab.newTab()
                .setCustomView(createTabView(R.string.tab_home, R.drawable.ic_home))
                .setTag("TAG_FRAG_HOME"));
        homeTab.addTab(homeTab.newTab()
                .setCustomView(createTabView(R.string.tab_asset, R.drawable.ic_asset))
                .setTag("TAG_FRAG_ASSETS"));
        // In audit mode the watermark tab is left out, so there are three tabs and profile moves
        // from position 3 to 2. The watermark fragment is still created and added below.
        if (!userSession.auditMode) {
            homeTab.addTab(homeTab.newTab()
                    .setCustomView(createTabView(R.string.shortcut, R.drawable.ic_watermarks))
                    .setTag("TAG_FRAG_WATERMARK"));
        }
        homeTab.addTab(homeTab.newTab()
                .setCustomView(createTabView(R.string.tab_profile, R.drawable.ic_me))
                .setTag("TAG_FRAG_PROFILE"));
        homeTab.addOnTabSelectedListener(new MainTabListener(this));

        // A recreated screen gets its four fragments back from the fragment manager, which has
        // already restored them, and uses those rather than adding new ones beside them.
        if (getSupportFragmentManager().findFragmentByTag("TAG_FRAG_HOME") != null) {
            materialFragment = (MaterialFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAG_HOME");
            watermarkFragment = (WatermarkFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAG_WATERMARK");
            assetFragment = (SourceMaterialFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAG_ASSETS");
            profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAG_PROFILE");
        } else {
            materialFragment = new MaterialFragment();
            watermarkFragment = new WatermarkFragment();
            assetFragment = new SourceMaterialFragment();
            profileFragment = new ProfileFragment();

            // Each fragment is added in its own transaction under its tag. These tags are what the
            // restore branch looks up, so both places must use the same strings.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, materialFragment, "TAG_FRAG_HOME")
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, watermarkFragment, "TAG_FRAG_WATERMARK")
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, assetFragment, "TAG_FRAG_ASSETS")
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, profileFragment, "TAG_FRAG_PROFILE")
                    .commit();
        }

        // switchTab takes its own codes, not tab positions; code 1 shows the home fragment.
        switchTab(1);
    }

    public final View createTabView(int titleRes, int iconRes) {
        // Inflated with no parent, because TabLayout attaches the returned view as the tab's
        // custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_home, null);
        AppCompatTextView txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(getText(titleRes));
        AppCompatImageView imgIcon = view.findViewById(R.id.img_tab_icon);
        imgIcon.setImageResource(iconRes);
        return view;
    }

    /**
     * Looks for the tab tagged TAG_FRAG_ASSETS. Every tab added in initViews has a tag, so getTag
     * is never null here. Selecting the tab is reported to the listener registered in initViews.
     */
    public void selectAssetsTab() {
        for (int i = 0; i < homeTab.getTabCount(); i++) {
            TabLayout.Tab tab = homeTab.getTabAt(i);
            if (tab.getTag().equals("TAG_FRAG_ASSETS")) {
                tab.select();
            }
        }
    }

    /**
     * Codes 1 (home), 2 (watermark), 5 (assets) and 15 (profile) each show one fragment, hide the
     * other three, and set the status bar colour and light-icon mode. Code 6 hides all four, and
     * any other code commits an empty transaction. Each case uses all four fragment fields, so
     * they must be non-null.
     */
    public final void switchTab(final int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tabId) {
            case 1:
                AnalyticsTracker.onEvent(this, "MAIN_TAB_HOME");
                // 隐藏其他的页面
                StatusBarUtils.setLightStatusBar(this, false);
                int statusBarSign = ContextCompat.getColor(this, R.color.status_bar_signin);
                getWindow().setStatusBarColor(statusBarSign);

                transaction.hide(profileFragment).hide(watermarkFragment)
                        .hide(assetFragment).show(materialFragment);
                break;
            case 6:
                AnalyticsTracker.onEvent(this, "MAIN_TAB_COURSE");
                // 隐藏其他的页面
                StatusBarUtils.setLightStatusBar(this, true);

                int statusBarBgColor = ContextCompat.getColor(this, R.color.status_bar_bg);
                getWindow().setStatusBarColor(statusBarBgColor);
                transaction.hide(materialFragment).
                        hide(assetFragment).hide(profileFragment).hide(watermarkFragment);
                break;

            case 2:
                AnalyticsTracker.onEvent(this, "MAIN_TAB_TUTORIAL");
                // 隐藏其他的页面
                StatusBarUtils.setLightStatusBar(this, true);
                int statusBarDarkMode = ContextCompat.getColor(this, R.color.status_bar_darkmode);
                getWindow().setStatusBarColor(statusBarDarkMode);

                transaction.hide(profileFragment).hide(materialFragment).hide(assetFragment).show(watermarkFragment);
                break;

            case 15:
                AnalyticsTracker.onEvent(this, "MAIN_TAB_PROFILE");
                // 隐藏其他的页面
                StatusBarUtils.setLightStatusBar(this, true);
                int statusBarProfile = ContextCompat.getColor(this, R.color.status_bar_profile);
                getWindow().setStatusBarColor(statusBarProfile);
                transaction.hide(materialFragment).hide(assetFragment).hide(watermarkFragment).show(profileFragment);
                break;
            case 5:
                AnalyticsTracker.onEvent(this, "MAIN_TAB_ASSETS");
                // 隐藏其他的页面
                StatusBarUtils.setLightStatusBar(this, true);
                int statusBarAsset = ContextCompat.getColor(this, R.color.status_bar_bg);
                getWindow().setStatusBarColor(statusBarAsset);

                transaction.hide(materialFragment).hide(profileFragment).hide(watermarkFragment).show(assetFragment);
                break;
        }
        // One commit after the switch applies all hides and the show together.
        transaction.commit();
    }
}
