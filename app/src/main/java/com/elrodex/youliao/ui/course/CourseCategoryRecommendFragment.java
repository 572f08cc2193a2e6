/*
 * Shows the courses of one category as a flat list with pull-to-refresh and load-more paging.
 * initView reads the category from the arguments, creates CourseRecommendAdapter over courseList
 * and starts an automatic refresh. Every refresh or load-more goes through loadCourses, whose
 * CourseRecommendObserver gets the page on the main thread along with the load type and refresh
 * layout. page and totalPages are shared by the two listeners and that observer.
 */
package com.elrodex.youliao.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.core.base.api.VideoBatchApi;
import app.core.base.api.RetrofitService;
import app.core.common.net.user.UserManager;
import app.shop.model.CollegeData.CollegeMaterial;
import app.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryRecommendFragment extends BaseNormalFragment {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;

    /**
     * The course type sent with every getCourses call.
     */
    public static final int COURSE_TYPE = 0;
    /**
     * Starts at 0, so until something sets it, load-more only ends at the no-more-data toast.
     */
    public int totalPages = 0;
    public int page = 1;
    public int categoryId = 0;

    /**
     * Set in the constructor and read on every bind to choose between the free label and the
     * actual price.
     */
    public UserManager loginState;
    public VideoBatchApi api;

    public CourseRecommendAdapter adapter;
    /**
     * The rows the adapter shows, read by position on bind and by size for the item count.
     */
    public List<CollegeMaterial> courseList = new ArrayList<>();

    public CourseCategoryRecommendFragment() {
        // Category 0 here; a recreated fragment gets its real category from the restored
        // arguments, which initView reads.
        this(0);
    }

    public CourseCategoryRecommendFragment(int categoryId) {
        this.loginState = UserManager.getInstance();
        this.api = RetrofitService.getInstance().videoBatchApi;
        this.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putInt("categoryId", categoryId);
        setArguments(arguments);
    }

    /**
     * loadType is 0 for refresh and 1 for load-more; it and the refresh layout go to the observer
     * as given.
     */
    public static void loadCourses(CourseCategoryRecommendFragment fragment, int loadType, int pageIdx, SmartRefreshLayout refreshLayout) {
        // The request runs on an IO thread and the observer is called on the main thread, where it
        // may touch views.
        fragment.api.getCourses(fragment.categoryId, COURSE_TYPE, pageIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new app.feature.main.ui.course.CourseRecommendObserver(fragment, loadType, refreshLayout));
    }

    @Override
    public void initView() {
        // Taken from the arguments, which a fragment the system recreates keeps.
        categoryId = requireArguments().getInt("categoryId");
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseRecommendAdapter(getContext());
        rvCourse.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always asks for page 1 again.
                CourseCategoryRecommendFragment.this.page = 1;
                CourseCategoryRecommendFragment.loadCourses(CourseCategoryRecommendFragment.this,
                        0, CourseCategoryRecommendFragment.this.page,
                        (SmartRefreshLayout) refreshlayout);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the check: with totalPages 2 and page 2, page becomes 3 and
                // nothing is requested. The load-more spinner closes after 200 ms and a "no more
                // data" toast shows.
                CourseCategoryRecommendFragment.this.page++;
                if (CourseCategoryRecommendFragment.this.page <= totalPages) {
                    CourseCategoryRecommendFragment.loadCourses(CourseCategoryRecommendFragment.this,
                            1, CourseCategoryRecommendFragment.this.page,
                            (SmartRefreshLayout) refreshlayout);
                } else {
                    ((SmartRefreshLayout) refreshlayout).finishLoadMore(200);
                    ToastUtil.show("没有更多数据");
                }
            }
        });

        // Runs after both listeners are set, so the first page loads through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_category;
    }

    /**
     * Holds the six views of an item_course row, bound from that row in the constructor.
     */
    public class CourseItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_item_poster)
        public RoundedImageView poster;
        @BindView(R.id.course_item_title)
        public AppCompatTextView title;
        @BindView(R.id.course_item_desc)
        public AppCompatTextView desc;
        @BindView(R.id.course_item_actual_price)
        public AppCompatTextView actualPrice;
        @BindView(R.id.course_item_price)
        public AppCompatTextView price;
        @BindView(R.id.course_item_sold)
        public AppCompatTextView sold;

        public CourseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapts courseList to rows; it reads the fragment's list directly and keeps no data of its
     * own.
     */
    public class CourseRecommendAdapter extends RecyclerView.Adapter {
        public Context context;

        public CourseRecommendAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        public CourseCategoryRecommendFragment.CourseItemViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course, parent, false);
            CourseCategoryRecommendFragment.CourseItemViewHolder holder = new CourseCategoryRecommendFragment.CourseItemViewHolder(view);
            // The tag lets code holding only the row view get its holder back.
            view.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CourseItemViewHolder itemViewHolder = (CourseItemViewHolder) holder;
            // position indexes courseList directly, since this adapter has no other rows.
            CollegeMaterial course = CourseCategoryRecommendFragment.this.courseList.get(position);
            itemViewHolder.itemView.setOnClickListener(new app.feature.main.ui.course.CourseClickListener(this, course));
            Glide.with(BaseApp.instance)
                    .load(course.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.course_placeholder)
                    .into(itemViewHolder.poster);
            itemViewHolder.title.setText(course.title);
            itemViewHolder.desc.setText(course.subtitle);
            itemViewHolder.sold.setText(String.format("已售%d+", course.quantity));
            // price shows good.price divided by 100, so 2990 gives "¥29.90". actualPrice shows
            // good.actualPrice the same way, so 1990 gives "¥19.90", unless the user has free
            // access, which shows "免费" (free).
            itemViewHolder.price.setText(String.format("¥%.2f", course.good.price / 100f));
            if (loginState.hasFreeAccess()) {
                itemViewHolder.actualPrice.setText("免费");
            } else {
                itemViewHolder.actualPrice.setText(String.format("¥%.2f", (float) (course.good.actualPrice / 100f)));
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 rather than failing if courseList is null.
            if (null == CourseCategoryRecommendFragment.this.courseList) {
                return 0;
            } else {
                return CourseCategoryRecommendFragment.this.courseList.size();
            }
        }
    }
}
