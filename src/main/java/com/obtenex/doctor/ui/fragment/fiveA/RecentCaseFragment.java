/*
 * Shows recent cases using BasePageFragment's list handling, with a RecentCasePresenter behind it
 * and an overtime link above the list. loadData asks the presenter for overtime data, then
 * statistics, then cases. Tapping an item passes the case to the presenter, and the overtime text
 * opens CaseOverTimeActivity.
 */
package com.obtenex.doctor.ui.fragment.fiveA;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.fiveA.RecentCasePresenter;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.ui.activity.fiveA.CaseOverTimeActivity;
import com.obtenex.doctor.ui.adapter.fiveA.RecentCaseAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;

public class RecentCaseFragment extends BasePageFragment {
    @BindView(R.id.tv_overtime)
    public TextView tvOverTime;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public RecentCasePresenter createPresenter() {
        return new RecentCasePresenter();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ((RecentCasePresenter) getP()).selectCase((FiveACaseItem) adapter.getData().get(position));
    }

    @Override
    public int getListLayoutId() {
        return R.layout.fragment_recent_case_list;
    }

    /**
     * Besides building the adapter, this attaches the overtime click listener and a 10 dp divider.
     * It therefore needs tvOverTime and recyclerView to be bound before the base class calls it.
     */
    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        tvOverTime.setOnClickListener(overTimeClickListener);
        recyclerView.addItemDecoration(new ItemDivider(getActivity(), LinearLayoutManager.VERTICAL, cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 10.0F), ContextCompat.getColor(context, R.color.bgcolor)));
        return new RecentCaseAdapter(new ArrayList<FiveACaseItem>());
    }

    /**
     * The three requests are issued in this order each time the base class asks for data.
     */
    @Override
    public void loadData() {
        ((RecentCasePresenter) getP()).loadOverTime();
        ((RecentCasePresenter) getP()).loadStatistics();
        ((RecentCasePresenter) getP()).loadCases();
    }


    /**
     * Plain factory; no arguments are set on the fragment.
     */
    public static RecentCaseFragment initRefreshLayout() {
        return new RecentCaseFragment();
    }

    /**
     * Both switches return true, so pull-to-refresh and paging are on for this list.
     */
    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    private View.OnClickListener overTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CaseOverTimeActivity.start(getActivity());
        }
    };
}
