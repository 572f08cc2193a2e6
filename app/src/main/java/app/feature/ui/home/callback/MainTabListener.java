package app.feature.ui.home.callback;

import com.elrodex.youliao.ui.home.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Shows the page of the selected bottom tab. Tabs are told apart by the tag MainActivity gives them,
 * because their positions shift in audit mode.
 */
public class MainTabListener implements TabLayout.OnTabSelectedListener {

    public MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        if ("TAG_FRAG_HOME".equals(tag)) {
            activity.switchTab(1);
        } else if ("TAG_FRAG_WATERMARK".equals(tag)) {
            activity.switchTab(2);
        } else if ("TAG_FRAG_ASSETS".equals(tag)) {
            activity.switchTab(5);
        } else if ("TAG_FRAG_PROFILE".equals(tag)) {
            activity.switchTab(15);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
