/*
 * Shows a page of course categories as swipeable tabs. initData reads a string array into
 * categories, and initView then builds the ViewPager adapter and the TabLayout from that list, so
 * initData has to have run first. Each entry is split on "@yl@" into a tab title and an integer
 * category id, and CourseFragmentAdapter turns the id into a page fragment. Separately,
 * onHiddenChanged offers a gift popup to non-VIP users when the page becomes visible.
 */
package com.elrodex.youliao.ui.course;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ui.misc.FresherGiftPopup;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalFragment;

import app.core.common.net.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 课程页
 * 加载分类信息，并使用 ViewPager 加载分页模块
 */
public class CourseFragment extends BaseNormalFragment {


    @BindView(R.id.course_page_title)
    public AppCompatTextView mTitle;


    @BindView(R.id.tab_category)
    public TabLayout tabCategory;

    @BindView(R.id.vp_course)
    public ViewPager vpCourse;


    public UserManager userSession = UserManager.getInstance();


    /**
     * Filled by initData from a resource array. Arrays.asList makes the list fixed-size, so
     * entries can't be added or removed later. Each entry is expected in the form title@yl@id.
     */
    public List<String> categories = new ArrayList<>();

    @Override
    public void initView() {
        mTitle.setText("有料学院");

        CourseFragmentAdapter viewPagerAdapter =
                new CourseFragmentAdapter(getChildFragmentManager());

        vpCourse.setAdapter(viewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on every swipe.
        vpCourse.setOffscreenPageLimit(3);
        tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle. The loop below therefore sees
        // exactly categories.size() tabs and gives each one a custom view.
        tabCategory.setupWithViewPager(vpCourse);
        for (int i = 0; i < tabCategory.getTabCount(); i++) {
            TabLayout.Tab tabItem = tabCategory.getTabAt(i);
            if (tabItem != null) {
                View tabView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_tab_course, null);
                AppCompatTextView tabText =
                        tabView.findViewById(R.id.item_tab_course_title);
                // Only the title part is shown, so the entry "Design@yl@12" gives a tab that reads
                // "Design".
                tabText.setText(categories.get(i).split("@yl@")[0]);
                tabItem.setCustomView(tabView);
            }
        }

        vpCourse.setCurrentItem(1);
        tabCategory.getTabAt(0).select();

    }

    @Override
    public void initData(Bundle savedBundle) {
        categories =
                Arrays.asList(getResources().getStringArray(R.array.course_categories));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    public FresherGiftPopup giftPopup;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged:" + hidden);
        // The popup appears only when the user isn't VIP, the page is becoming visible, and the
        // stored gift flag is false or was never saved.
        if (!userSession.isVip() && !hidden) {
            if (!BaseApp.getBoolean("tag_user_fresher_gift",
                    false)) {
                // Created once and then reused, so repeated show and hide cycles don't build a new
                // popup each time.
                if (giftPopup == null) {
                    giftPopup = new FresherGiftPopup(getContext(),
                            new FresherGiftPopup.Listener() {
                            });
                }
                giftPopup.show();

            }
        }
    }

    public class CourseFragmentAdapter extends FragmentStatePagerAdapter {
        public CourseFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int pos) {
            // Part 1 must parse as an int. An entry without the separator throws
            // ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
            // Position 0 gets the recommend page, and every other position gets a
            // CourseCategoryFragment that also receives the pager.
            String[] categoryInfo = categories.get(pos).split("@yl@");
            if (pos == 0) {
                return new CourseCategoryRecommendFragment(Integer.parseInt(categoryInfo[1]));
            }
            return new CourseCategoryFragment(vpCourse,
                    Integer.parseInt(categoryInfo[1]));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String[] categoryInfo = categories.get(position).split("@yl@");
            return categoryInfo[0];
        }
    }

}
