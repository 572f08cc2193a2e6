/*
 * Shows one course category as a sectioned list with pull-to-refresh and load-more paging.
 * initView reads the category from the arguments, hooks the refresh layout and starts an automatic
 * refresh. Each refresh or load-more calls loadCourses, which fetches a page on an IO thread and
 * hands it to CourseCategoryObserver on the main thread. page and totalPages are shared by the two
 * listeners and that observer, and each CourseSection binds its own course list and header.
 */
package com.elrodex.youliao.ui.course;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrodex.youliao.R;
import com.elrodex.youliao.college.CollegeDetailsActivity;
import com.elrodex.youliao.ui.home.LoginActivity;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.shared.tools.stats.AnalyticsTracker;
import app.core.base.api.VideoBatchApi;
import app.core.base.api.RetrofitService;
import app.core.common.net.user.UserManager;
import app.shop.model.CollegeData.CollegeMaterial;
import app.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the courses of one category in sections. Pull-to-refresh reloads page 1, and
 * load-more fetches the next page only while it is within totalPages.
 */
public class CourseCategoryFragment extends BaseNormalFragment {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;

    /**
     * The category sent to getCourses. The constructor keeps it in the arguments too, and initView
     * takes it from there, so a fragment the system recreates keeps its category.
     */
    public int categoryId = 0;
    public UserManager loginState = UserManager.getInstance();
    public VideoBatchApi api = RetrofitService.getInstance().videoBatchApi;
    /**
     * Sent as the second argument of every getCourses call.
     */
    public static final int COURSE_TYPE = 0;
    /**
     * Starts at 0, so until something sets it, every load-more ends at the no-more-data toast.
     */
    public int totalPages = 0;
    public int page = 1;

    public SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();

    /**
     * Gives category 0; Android uses the no-argument form when it recreates the fragment, and the
     * arguments restored then carry the real category.
     */
    public CourseCategoryFragment() {
        this(null, 0);
    }

    public CourseCategoryFragment(ViewPager container, int categoryId) {
        this.categoryId = categoryId;
        // Stored under the key "type", which initView reads back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", categoryId);
        setArguments(arguments);
    }

    /**
     * Static, with the fragment passed in; loadType is 0 from refresh and 1 from load-more, and
     * both it and refreshLayout go to the observer unchanged.
     */
    public static void loadCourses(CourseCategoryFragment fragment, int loadType, int pageIdx, SmartRefreshLayout refreshLayout) {
        // subscribeOn runs the request on an IO thread and observeOn delivers the result on the
        // main thread, so the observer may touch views.
        fragment.api.getCourses(fragment.categoryId, COURSE_TYPE, pageIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new app.feature.main.ui.course.CourseCategoryObserver(fragment, loadType, refreshLayout));
     }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_category;
    }

    public List<CollegeMaterial> courseList = new ArrayList<>();

    public List<CollegeMaterial> allCourses = new ArrayList<>();

    @Override
    public void initView() {
        // Reads the argument rather than trusting the field, since a recreated fragment was built
        // with category 0.
        categoryId = requireArguments().getInt("type");
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourse.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1.
                CourseCategoryFragment.this.page = 1;
                CourseCategoryFragment.loadCourses(CourseCategoryFragment.this,
                        0, CourseCategoryFragment.this.page,
                        (SmartRefreshLayout) refreshlayout);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the check: with totalPages 3 and page 3, page becomes 4, no
                // request is sent, the load-more spinner ends after 200 ms and a "no more data"
                // toast shows. A later refresh puts page back to 1.
                CourseCategoryFragment.this.page++;
                if (CourseCategoryFragment.this.page <= totalPages) {
                    CourseCategoryFragment.loadCourses(CourseCategoryFragment.this,
                            1, CourseCategoryFragment.this.page,
                            (SmartRefreshLayout) refreshlayout);
                } else {
                    ((SmartRefreshLayout) refreshlayout).finishLoadMore(200);
                    ToastUtil.show("没有更多数据");
                }
            }
        });

        // The listener must already be set: autoRefresh fires it, so the first page loads through
        // the same path as a pull.
        refreshLayout.autoRefresh();

        adapter.notifyDataSetChanged();
    }

    /**
     * Title and description shown in a section's header row.
     */
    public class HeaderData {
        public String title;
        public String desc;

        public HeaderData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }

    /**
     * One section of the sectioned adapter: a header row bound from header and one item row per
     * entry in courses, laid out from item_course_section_header and item_course.
     */
    public class CourseSection extends Section {
        public HeaderData header;
        public List<CollegeMaterial> courses = new ArrayList<>();

        public CourseSection(HeaderData header, List<CollegeMaterial> courses) {
            super(SectionParameters.builder().itemResourceId(R.layout.item_course)
                    .headerResourceId(R.layout.item_course_section_header)
                    .build());
            this.header = header;
            // The given list is copied, so later changes to the caller's list do not change this
            // section's rows.
            this.courses.clear();
            this.courses.addAll(courses);
        }

        @Override
        public int getContentItemsTotal() {
            return courses.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new CourseSectionItemViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new CourseSectionHeaderViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CourseSectionItemViewHolder itemViewHolder = (CourseSectionItemViewHolder) holder;
            // position counts from the section's first item, not from the adapter start, so it
            // indexes courses directly.
            CollegeMaterial course = courses.get(position);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.onEvent(CourseCategoryFragment.this.getContext(),
                            "FM_COURSE_CLICK");
                    // Login is checked at click time: a logged-in user opens the course details
                    // with its id, and anyone else is sent to login with a "please log in first"
                    // toast.
                    if (loginState.isLoggedIn()) {
                        CollegeDetailsActivity.start(CourseCategoryFragment.this.getContext(), course.id, 0);
                    } else {
                        LoginActivity.start(CourseCategoryFragment.this.getContext());
                        ToastUtil.show("请先登录");
                    }
                }
            });
            // Uses the application context, so the load is not tied to this fragment's lifecycle;
            // the placeholder shows until the cover arrives.
            Glide.with(BaseApp.instance)
                    .load(course.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.course_placeholder)
                    .into(itemViewHolder.poster);
            itemViewHolder.title.setText(course.title);
            itemViewHolder.desc.setText(course.subtitle);
            // A quantity of 120 shows as "已售120+" (sold 120+).
            itemViewHolder.sold.setText(String.format("已售%d+", course.quantity));
            itemViewHolder.price.setText(String.format("¥%.2f", (float) (course.good.price / 100)));
            // The price view ends with one of these two texts: "免费" (free) for users with free
            // access, or else actualPrice divided by 100, so 1990 shows "¥19.90".
            if (loginState.hasFreeAccess()) {
                itemViewHolder.price.setText("免费");
            } else {
                itemViewHolder.price.setText(String.format("¥%.2f", (float) (course.good.actualPrice / 100f)));
            }
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            CourseSectionHeaderViewHolder headerViewHolder = (CourseSectionHeaderViewHolder) holder;
            headerViewHolder.title.setText(header.title);
            headerViewHolder.desc.setText(header.desc);
        }
    }

    public class CourseSectionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_item_poster)
        public RoundedImageView poster;
        @BindView(R.id.course_item_title)
        public AppCompatTextView title;
        @BindView(R.id.course_item_desc)
        public AppCompatTextView desc;
        @BindView(R.id.course_item_price)
        public AppCompatTextView price;
        @BindView(R.id.course_item_sold)
        public AppCompatTextView sold;

        public CourseSectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the five annotated views from the inflated row; the row must contain them or
            // construction throws.
            ButterKnife.bind(this, itemView);
        }
    }

    public class CourseSectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_section_header_title)
        public AppCompatTextView title;
        @BindView(R.id.course_section_header_desc)
        public AppCompatTextView desc;

        public CourseSectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
