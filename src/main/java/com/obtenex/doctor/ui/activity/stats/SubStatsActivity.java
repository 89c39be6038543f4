/*
 * Shows one statistics category as a chart, a few summary labels and a paged list of records, and
 * hands loading, paging and item clicks to a SubStatsPresenter. initData reads a view type, a
 * category index and a SegmentCount from the launching intent. The view type shapes the layout and
 * the category index picks the toolbar title. initViews creates the record adapter with an empty
 * list before loadData is called, so the adapter already exists when the presenter starts loading.
 */
package com.obtenex.doctor.ui.activity.stats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.stats.RecordItem;
import com.obtenex.doctor.net.bean.stats.SegmentCount;
import com.obtenex.doctor.presenter.stats.SubStatsPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.stats.RecordAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;
import com.obtenex.doctor.ui.widget.StatsChart;

import java.util.ArrayList;

public class SubStatsActivity extends SimepleToolbarActivity
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String KEY_TYPE = "type";
    /**
     * Key for the category index, which must be a valid index into the stats_titles array.
     */
    public static final String KEY_ATYPE = "atype";
    public static final String KEY_DATA = "data";

    public RecordAdapter adapter;

    @BindView(R.id.view_chart)
    public StatsChart lineChart;
    @BindView(R.id.tv_date)
    public TextView tvDay;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_record_title)
    public TextView tvRecTitle;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    /**
     * Layout variant from KEY_TYPE; 0 hides the record title and pins the chart.
     */
    int viewType;
    int statsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_substats;
    }

    @Override
    public SubStatsPresenter newPresenter() {
        return new SubStatsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewType = getIntent().getIntExtra(KEY_TYPE, 0);
        statsType = getIntent().getIntExtra(KEY_ATYPE, 0);
        // May be null when the intent has no such extra; it is passed to the presenter unchanged.
        SegmentCount segmentCount = getIntent().getParcelableExtra(KEY_DATA);
        // An out-of-range category index throws ArrayIndexOutOfBoundsException here; with the
        // default 0, the first title in the array is used.
        setupToolbarTitle(getResources().getStringArray(R.array.stats_titles)[statsType]);
        initViews(viewType);
        ((SubStatsPresenter) getP()).loadData(viewType, statsType, segmentCount);
    }

    private void initViews(int type) {
        if (type == 0) {
            // hide the record title and keep the chart from scrolling away
            tvRecTitle.setVisibility(View.GONE);
            ((AppBarLayout.LayoutParams) lineChart.getLayoutParams()).setScrollFlags(0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Separates items with a 10 dp divider, converted to whole pixels for the device density,
        // in the bgcolor colour.
        recyclerView.addItemDecoration(new ItemDivider(this, LinearLayout.VERTICAL,
                Kits.Dimens.dpToPxInt(this, 10.0F), ContextCompat.getColor(context, R.color.bgcolor)));
        ArrayList<RecordItem> list = new ArrayList<>();
        adapter = new RecordAdapter(list);
        adapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * context must be an Activity for the cast; type, atype and segmentCount become the KEY_TYPE,
     * KEY_ATYPE and KEY_DATA extras.
     */
    public static void start(Context context, int type, int atype, SegmentCount segmentCount) {
        Router.newIntent((Activity) context)
                .to(SubStatsActivity.class)
                .putInt(KEY_TYPE, type)
                .putInt(KEY_ATYPE, atype)
                .putParcelable(KEY_DATA, segmentCount)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMoreRequested() {
        ((SubStatsPresenter) getP()).loadMore();
    }

    /**
     * Only the list position is passed on to the presenter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((SubStatsPresenter) getP()).onItemClick(position);
    }
}
