/*
 * Binds the home screen's ten views, each resolved by id once in the constructor: an app bar, a
 * header view, a VideoView, a top anchor, a search bar, member and more buttons, a college
 * RecyclerView, a TabLayout and a ViewPager.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.SearchLin;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_home, written by hand as the data-binding compiler would generate it.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View headerLayout;
    public final VideoView videoView;
    public final View topAnchor;
    public final SearchLin searchBar;
    public final View memberButton;
    public final View moreButton;
    public final RecyclerView collegeRecycler;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Every lookup searches from root, so each id must be unique in the whole inflated tree. If an
     * id repeats, findViewById returns the first match in its depth-first traversal.
     */
    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.appBar);
        headerLayout = root.findViewById(R.id.headerLayout);
        videoView = root.findViewById(R.id.videoView);
        topAnchor = root.findViewById(R.id.topAnchor);
        searchBar = root.findViewById(R.id.searchBar);
        memberButton = root.findViewById(R.id.memberButton);
        moreButton = root.findViewById(R.id.moreButton);
        collegeRecycler = root.findViewById(R.id.collegeRecycler);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
