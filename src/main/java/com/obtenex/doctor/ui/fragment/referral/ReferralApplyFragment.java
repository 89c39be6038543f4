/*
 * Referral page built on BasePageFragment, with a send button that starts
 * ReferralHospitalSelActivity. createAdapter returns a ReferralAdapter built with type 1 and also
 * wires the send button, so the button text and click handler are set when the adapter is
 * requested. Row taps and refreshes are forwarded to a ReferralApplyPresenter.
 */
package com.obtenex.doctor.ui.fragment.referral;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.referral.ReferralApplyPresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralHospitalSelActivity;
import com.obtenex.doctor.ui.adapter.referral.ReferralAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReferralApplyFragment extends BasePageFragment<ReferralApplyPresenter> {

    @BindView(R.id.tv_add)
    TextView tvApply;

    @Override
    public ReferralApplyPresenter newP() {
        // The presenter comes from initRecyclerView(), which does nothing but construct a new
        // ReferralApplyPresenter.
        return initRecyclerView();
    }

    public static ReferralApplyFragment newInstance() {
        return new ReferralApplyFragment();
    }

    public ReferralApplyPresenter initRecyclerView() {
        return new ReferralApplyPresenter();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data by position, so this cast holds only
        // while the list contains ReferralRecordItem objects.
        ReferralRecords.ReferralRecordItem item = (ReferralRecords.ReferralRecordItem) adapter.getData().get(position);

        getP().openRecord(item);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.fragment_consult_apply;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        // tvApply must already be bound at this point, so this has to run after
        // fragment_consult_apply is bound, and that layout must contain tv_add.
        setupSendButton();

        return new ReferralAdapter(getContext(), 1, new ArrayList<ReferralRecords.ReferralRecordItem>());
    }

    private void setupSendButton() {
        tvApply.setText(R.string.send_referral);
        // ignore repeated clicks within one second
        RxView.clicks(tvApply).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                ReferralHospitalSelActivity.start(ReferralApplyFragment.this.getActivity());
            }
        });
    }

    @Override
    public void refreshData() {
        getP().refresh();
    }

    @Override
    public boolean hasRefresh() {
        return true;
    }

    @Override
    public boolean hasLoadMore() {
        return true;
    }
}
