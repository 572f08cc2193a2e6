/*
 * Shows the material page: a looping header video played from a bundled asset, a collapsing app
 * bar that pads the category tabs and switches the status bar style once collapsed, a ViewPager of
 * category pages, and a three-column strip of at most three recommended courses. initData must
 * fill categoryTitles before initView runs, because both the pager adapter and the tab setup read
 * it by index. Each category entry is split on "@yl@" into a display title and an integer handed
 * to its page. Clicks on the three bound views all pass through onUserAction, which first requires
 * a logged-in user.
 */
package com.elrodex.youliao.ui.material;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elrodex.youliao.R;
import com.elrodex.youliao.home.HomeDataFragment;
import com.elrodex.youliao.home.SearActivity;
import com.elrodex.youliao.sourcematerial.SourceMaterialDataFragment;
import com.elrodex.youliao.ui.home.LoginActivity;
import com.elrodex.youliao.ui.home.MainActivity;
import com.elrodex.youliao.watermark.WebPageActivity;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalFragment;
import com.ipm.nowm.util.DisplayUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.core.base.api.RetrofitService;
import app.core.base.api.VideoBatchApi;
import app.core.common.net.user.UserManager;
import app.platform.core.util.StatusBarUtils;
import app.shop.model.CollegeData.CollegeMaterial;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialFragment extends BaseNormalFragment {

    public static final int initialPosition = 0;

    @BindView(R.id.unify_video_player)
    public StandardGSYVideoPlayer unifyVideoPlayer;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.tab_category)
    public TabLayout tabCategory;

    @BindView(R.id.vp_material)
    public ViewPager vpMaterial;

    @BindView(R.id.top_tutorial)
    public AppCompatImageView topTutorial;

    @BindView(R.id.rv_assets_recommend)
    public RecyclerView rvAssetsRecommend;

    public VideoBatchApi courseRepo;
    /**
     * Read by RecommendAssetAdapter for both item count and binding; it starts empty, so the grid
     * shows nothing until it holds items.
     */
    public List<CollegeMaterial> courses;

    public UserManager userSession;

    public ClipboardManager clipboardManager;

    public RecommendAssetAdapter recommendAdapter;

    /**
     * Raw entries of the tab_categories array, each of the form title@yl@number; the constructor's
     * empty list is replaced in initData.
     */
    public List<String> categoryTitles;

    public MaterialFragment() {
        courseRepo = RetrofitService.getInstance().videoBatchApi;
        courses = new ArrayList<>();
        userSession = UserManager.getInstance();
        categoryTitles = new ArrayList<>();
    }

    @Override
    public void initView() {
        AssetDataSource dataSource;
        DataSpec dataSpec = new DataSpec(Uri.parse("asset:///youliao.mp4"));
        dataSource = new AssetDataSource(getContext());
        try {
            dataSource.open(dataSpec);
        } catch (AssetDataSource.AssetDataSourceException e) {
            e.printStackTrace();
        }

        // GSYVideoView params
        String videoUrl = dataSource.getUri().toString();
        // Opened only for its address: closed once that is read, as close clears it.
        try {
            dataSource.close();
        } catch (AssetDataSource.AssetDataSourceException e) {
            e.printStackTrace();
        }
        unifyVideoPlayer.setUp(videoUrl, false, "");
        GSYVideoType.setShowType(-4);
        unifyVideoPlayer.setLooping(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 24 dp in px; the cast comes after the multiply, so at density 2.75 the padding
                // is 66 px.
                int topPadding = (int) (DisplayUtils.Density.getDensity() * 24);
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses; with a 600 px toolbar layout and 66 px padding the threshold is -534,
                // so an offset of -540 pads the tabs and -500 clears the padding.
                if (verticalOffset < -(toolbarLayout.getHeight() - topPadding)) {
                    StatusBarUtils.setLightStatusBar(getActivity(), true);
                    tabCategory.setPadding(0, topPadding, 0, 0);
                } else  {
                    StatusBarUtils.setLightStatusBar(getActivity(), false);
                    tabCategory.setPadding(0, 0, 0, 0);
                }
            }
        });

        MCFragmentAdapter mcFragmentAdapter = new MCFragmentAdapter(getChildFragmentManager());
        vpMaterial.setAdapter(mcFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // categories does not recreate their fragments.
        vpMaterial.setOffscreenPageLimit(3);
        tabCategory.setupWithViewPager(vpMaterial);

        // The tab count comes from MCFragmentAdapter.getCount, which is categoryTitles.size(), so
        // index i always exists in categoryTitles here.
        for (int i = 0; i < tabCategory.getTabCount(); i++) {
            TabLayout.Tab tab = tabCategory.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_tab_mc_category_item, null);
                AppCompatTextView tvTitle = customView.findViewById(R.id.tv_tab_title);

                // Only the part before the separator is shown; an entry "News@yl@5" shows "News".
                String categoryTitle = categoryTitles.get(i).split("@yl@")[0];
                tvTitle.setText(categoryTitle);
                tab.setCustomView(customView);
            }

        }

        // Reset selected position
        tabCategory.getTabAt(1).select();
        // Tab 1 was just selected, so selecting tab 0 is a real change of selection rather than a
        // reselect of the default; both calls need at least two categories, since getTabAt returns
        // null past the last tab.
        tabCategory.getTabAt(0).select();

        recommendAdapter = new RecommendAssetAdapter(getContext());
        // Three columns together with getItemCount's cap of three gives a single row of posters.
        rvAssetsRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvAssetsRecommend.setAdapter(recommendAdapter);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the subscriber, which holds this fragment, may touch views.
        courseRepo.getRecommendVideos(0, 1, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecommendCoursesSubscriber(this));

        // Only users not flagged as new see the tutorial banner; for new users its visibility
        // stays as the layout sets it.
        if (!userSession.newUser) {
            topTutorial.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        clipboardManager = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String[] categoryKeyList = getResources().getStringArray(R.array.tab_categories);
        // Arrays.asList returns a fixed-size list backed by the array, so entries cannot be added
        // to categoryTitles afterwards.
        categoryTitles = Arrays.asList(categoryKeyList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources once the fragment is destroyed, pairing with the setUp call
        // in initView.
        unifyVideoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        unifyVideoPlayer.onVideoPause();
        unifyVideoPlayer.getGSYVideoManager().getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!userSession.newUser) {
            // Posting to the decor view runs the tutorial runnable on the UI thread after the
            // current work, and only for users not flagged new, matching the banner rule in
            // initView.
            getActivity().getWindow().getDecorView().post(new ShowTutorialRunnable(this));
        }
        // Playback starts 100 ms after resume rather than at once, and restarts each time the
        // fragment resumes after onPause stopped it.
        unifyVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                unifyVideoPlayer.startPlayLogic();
            }
        }, 100L);
    }

    @OnClick({R.id.unify_video_entry, R.id.top_tutorial, R.id.home_recommend_group})
    public void onUserAction(View view) {
        // Every bound click is gated here: without a login, any of the three views opens the login
        // screen and nothing else happens.
        if (!userSession.isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }

        // The recommend-group branch casts the host activity to MainActivity, so that click only
        // works while this fragment sits inside MainActivity.
        if (view.getId() == R.id.top_tutorial) {
            WebPageActivity.start(
                    getContext(),
                    "http://static.tutorial.example/guide/html/course.html", true);
        } else if (view.getId() == R.id.unify_video_entry) {
            Intent intent = new Intent(getContext(), SearActivity.class).putExtra("searchContent", "");
            startActivity(intent);
        } else if (view.getId() == R.id.home_recommend_group) {
            ((MainActivity) getActivity()).selectAssetsTab();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    /**
     * Inner rather than static, so its binary name is
     * MaterialFragment$RecommendAssetItemViewHolder, which is the name ButterKnife uses to find
     * its binding class.
     */
    public class RecommendAssetItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poster)
        public RoundedImageView poster;

        public RecommendAssetItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills poster through the matching binding class; it throws if the item layout has no
            // R.id.poster view.
            ButterKnife.bind(this, itemView);
        }
    }

    public class RecommendAssetAdapter extends RecyclerView.Adapter {

        public Context context;

        public RecommendAssetAdapter(Context context) {
            this.context = context;
        }

        /**
         * Inflating against the parent with attachToRoot false keeps the parent's layout params
         * while leaving the attach to RecyclerView.
         */
        public RecommendAssetItemViewHolder createItemViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_assets_recommend, parent, false);
            RecommendAssetItemViewHolder holder = new RecommendAssetItemViewHolder(view);
            // The tag lets code holding only the item view get back to its holder.
            view.setTag(holder);
            return holder;
        }

        @Override
        public int getItemCount() {
            // Shows at most three items: five courses give 3, two give 2, and a null list gives 0.
            if (courses == null) { return 0; }
            return courses.size() > 3 ? 3 : courses.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecommendAssetItemViewHolder viewHolder = (RecommendAssetItemViewHolder)holder;
            // position is below getItemCount, which never exceeds courses.size(), so this get
            // stays in range.
            CollegeMaterial course = courses.get(position);
            // Glide is tied to the application context, so the load is not cancelled with this
            // fragment's lifecycle; the placeholder shows until the cover arrives or if it fails.
            Glide.with(BaseApp.appContext).load(course.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_image)
                    .into(viewHolder.poster);

            // A fresh listener is set on every bind, replacing the one left from the item's
            // previous position.
            viewHolder.itemView.setOnClickListener(new RecommendItemClickListener(this));

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent);
        }

    }

    /**
     * Builds one page per category entry; FragmentStatePagerAdapter saves and drops the state of
     * pages outside the offscreen limit.
     */
    public class MCFragmentAdapter extends FragmentStatePagerAdapter {

        public MCFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categoryTitles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            String[] categoryKeyArray = categoryTitles.get(position).split("@yl@");
            Bundle bundle = new Bundle();
            // The number after the separator is parsed for every page; an entry without "@yl@"
            // throws ArrayIndexOutOfBoundsException and a non-numeric one throws
            // NumberFormatException.
            bundle.putInt("position", Integer.parseInt(categoryKeyArray[1]));
            // Position 1 is always the asset category page. Every other position becomes a
            // HomeDataFragment.
            if (position != 1) {
                fragment = new HomeDataFragment();
                // HomeDataFragment pages always get indexId 1 in addition to their position.
                bundle.putInt("indexId", 1);
            } else {
                fragment = new SourceMaterialDataFragment();
                // Only the asset page receives its title; for "Assets@yl@2" it gets title "Assets"
                // and position 2.
                bundle.putString("title", categoryKeyArray[0]);
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Same title part as the custom tab view shows; setupWithViewPager uses it to name
            // each tab before initView replaces the tab views.
            return categoryTitles.get(position).split("@yl@")[0];
        }
    }
}
