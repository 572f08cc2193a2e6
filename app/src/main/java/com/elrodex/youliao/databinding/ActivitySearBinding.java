/*
 * Holds the search result screen's views, grouped by section. These are a search bar and tab list,
 * a poster section, and an image section with select-all and make-video controls. Further sections
 * are a video player with its title and download and copy buttons, a text section with a copy
 * button, and a pager with sliding tabs. Each section has a container field as well as fields for
 * its own controls.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.SearchLin;
import com.elrodex.youliao.util.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout activity_sear, written by hand as the data-binding compiler would generate it.
 */
public class ActivitySearBinding extends ViewDataBinding {
    public final SearchLin searchBar;
    public final RecyclerView tabRecycler;
    /**
     * Typed only as ViewGroup, so the layout may use any container for this id; the section's
     * child views have fields of their own.
     */
    public final ViewGroup posterLayout;
    public final ImageView posterImage;
    public final ViewGroup imageLayout;
    public final TextView selectAllText;
    public final RecyclerView imageRecycler;
    public final View makeVideoButton;
    public final ViewGroup videoLayout;
    public final StandardGSYVideoPlayer videoPlayer;
    public final TextView videoTitle;
    public final View downloadVideoButton;
    public final View copyTitleButton;
    public final View copyLinkButton;
    public final ViewGroup textLayout;
    public final TextView titleText;
    public final View copyTextButton;
    public final ViewPager viewPager;
    /**
     * The tabs and viewPager are only held side by side here; linking the tabs to the pager is up
     * to the screen.
     */
    public final SlidingTabLayout tabLayout;

    /**
     * All nineteen lookups run once here and every field is final, so a view swapped into the
     * layout later is not seen by this binding.
     */
    public ActivitySearBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        searchBar = root.findViewById(R.id.searchBar);
        tabRecycler = root.findViewById(R.id.tabRecycler);
        posterLayout = root.findViewById(R.id.posterLayout);
        posterImage = root.findViewById(R.id.posterImage);
        imageLayout = root.findViewById(R.id.imageLayout);
        selectAllText = root.findViewById(R.id.selectAllText);
        imageRecycler = root.findViewById(R.id.imageRecycler);
        makeVideoButton = root.findViewById(R.id.makeVideoButton);
        videoLayout = root.findViewById(R.id.videoLayout);
        videoPlayer = root.findViewById(R.id.videoPlayer);
        videoTitle = root.findViewById(R.id.videoTitle);
        downloadVideoButton = root.findViewById(R.id.downloadVideoButton);
        copyTitleButton = root.findViewById(R.id.copyTitleButton);
        copyLinkButton = root.findViewById(R.id.copyLinkButton);
        textLayout = root.findViewById(R.id.textLayout);
        titleText = root.findViewById(R.id.titleText);
        copyTextButton = root.findViewById(R.id.copyTextButton);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
    }
}
