/*
 * Lists the user's purchased courses. initView wires a RecyclerView to OrderAdapter and sets up
 * pull-to-refresh; its listener requests course orders and hands the result to
 * CourseOrderObserver. autoRefresh starts that first load immediately. OrderAdapter reads the
 * shared orders list for each row, and tapping a row opens CourseRecordDetailActivity with that
 * row's CurriculumBean.
 */
package com.elrodex.youliao.ui.course;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.base.api.RetrofitService;
import app.core.base.api.VideoBatchApi;
import app.lib.core.mine.bean.CurriculumBean;
import lib.feature.main.ui.course.CourseOrderObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseRecordActivity extends BaseNormalActivity {

    /**
     * Formats the pay date as year-month-day in the device's default time zone. One instance
     * serves every row.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.page_title)
    public AppCompatTextView mTitle;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Read by OrderAdapter by position. The adapter treats a null list as empty.
     */
    public List<CurriculumBean> orders = new ArrayList<>();

    @BindView(R.id.rv_course_records)
    public RecyclerView rvCourseRecords;

    public VideoBatchApi courseService =
            RetrofitService.getInstance().videoBatchApi;

    @OnClick({R.id.page_back})
    public void onUserAction(View sender) {
        finish();
    }


    public OrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_record;
    }

    @BindView(R.id.course_records_empty)
    public AppCompatTextView courseEmpty;

    @Override
    public void initView() {
        super.initView();
        mTitle.setText("我的课程");

        rvCourseRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this);

        rvCourseRecords.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Requests orders with argument 0. subscribeOn moves the request to the io
                // scheduler, and observeOn brings the result back to the main thread, where views
                // may be touched.
                courseService.getCourseOrders(0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CourseOrderObserver(CourseRecordActivity.this));

            }
        });
        // Starts a refresh at once, which runs the listener above, so the list loads when the page
        // opens without the user pulling.
        refreshLayout.autoRefresh();
    }

    public class OrderAdapter extends RecyclerView.Adapter {
        public Context context;

        public OrderAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        /**
         * A one-parameter overload, separate from RecyclerView's own two-argument
         * createViewHolder. The holder is also stored as the row view's tag.
         */
        public OrderViewHolder createViewHolder(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_order, parent, false);
            OrderViewHolder holder = new OrderViewHolder(view);
            view.setTag(holder);
            return holder;
        }

        @Override
        public int getItemCount() {
            return CourseRecordActivity.this.orders == null ? 0 :
                    CourseRecordActivity.this.orders.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OrderViewHolder viewHolder = (OrderViewHolder) holder;
            final CurriculumBean order = CourseRecordActivity.this.orders.get(position);
            viewHolder.courseTitle.setText(order.course.title);
            viewHolder.courseDesc.setText(order.course.subtitle);
            // payTime is in seconds. Multiplying by 1000L gives milliseconds as a long; for
            // example, 86400 becomes 86,400,000 ms, one day after the epoch, printed in the
            // default time zone.
            viewHolder.courseOrderTs.setText(CourseRecordActivity.dateFormat.format(new Date(
                    order.order.payTime * 1000L)));

            // Uses the application context, so the load isn't tied to this activity. The
            // placeholder shows until the cover arrives, and both the original and the transformed
            // image are cached on disk.
            Glide.with(BaseApp.appContext).load(order.course.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.course_placeholder)
                    .into(viewHolder.coursePoster);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CourseRecordActivity.this
                            , CourseRecordDetailActivity.class);
                    // CurriculumBean travels as a Serializable. CourseRecordDetailActivity reads it
                    // back under this same key.
                    intent.putExtra("EXTRA_COURSE_ORDER", order);
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * ButterKnife.bind fills the four fields from itemView in the constructor, so they are ready
     * before onBindViewHolder runs.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_poster)
        public RoundedImageView coursePoster;

        @BindView(R.id.course_title)
        public AppCompatTextView courseTitle;

        @BindView(R.id.course_desc)
        public AppCompatTextView courseDesc;

        @BindView(R.id.course_order_ts)
        public AppCompatTextView courseOrderTs;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
