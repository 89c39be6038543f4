/*
 * Shows a refreshable, pageable list of recent cases, with loading and item handling delegated to
 * the RecentCasePresenter that newP creates. Tapping a row hands the tapped RecentCaseItem to the
 * presenter. loadData hides the over-time text, resets the presenter's page and asks it to load.
 * initAdapter wires the over-time text to open CaseOverTimeActivity and adds a divider before
 * returning an adapter that starts with an empty list.
 */
package com.obtenex.doctor.ui.fragment.copd;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.copd.RecentCaseItem;
import com.obtenex.doctor.presenter.copd.RecentCasePresenter;
import com.obtenex.doctor.ui.activity.copd.CaseOverTimeActivity;
import com.obtenex.doctor.ui.adapter.copd.RecentCaseAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;

/**
 * 近期，呼吸内科列表
 */

public class RecentCaseFragment extends BasePageFragment {

    @BindView(R.id.tv_overtime)
    public TextView tvOverTime;

    @Override
    public Object newP() {
        return initRecyclerView();
    }

    public RecentCasePresenter initRecyclerView() {
        return new RecentCasePresenter();
    }

    /**
     * Casts the element at position in the adapter's data to RecentCaseItem, so the adapter's list
     * may only hold that type.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ((RecentCasePresenter) getP()).onItemClick((RecentCaseItem) adapter.getData().get(position));
    }

    @Override
    public int getListLayoutId() {
        return R.layout.fragment_recent_case_list;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter initAdapter() {
        // Relies on tvOverTime already being bound; if the field were still null this line would
        // throw a NullPointerException.
        tvOverTime.setOnClickListener(overTimeClickListener);
        // 添加分割线
        recyclerView.addItemDecoration(new ItemDivider(getActivity(), 1, cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getActivity(), 10.0F), ContextCompat.getColor(context, R.color.bgcolor)));
        // The adapter starts with an empty list, so no rows show until data is added to it.
        return new RecentCaseAdapter(new ArrayList<>());
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // The over-time entry is hidden on every load. resetPage runs before loadData so the load
        // starts from the reset page position rather than after the last page loaded.
        tvOverTime.setVisibility(View.GONE);
        ((RecentCasePresenter) getP()).resetPage();
        ((RecentCasePresenter) getP()).loadData();
    }

    /**
     * Opens CaseOverTimeActivity from the hosting activity when tvOverTime is tapped.
     */
    private View.OnClickListener overTimeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CaseOverTimeActivity.launch(getActivity());
        }
    };

    public static RecentCaseFragment newInstance() {
        return new RecentCaseFragment();
    }
}
