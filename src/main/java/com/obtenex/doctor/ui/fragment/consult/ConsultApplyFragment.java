/*
 * Lists the consultations that have been applied for, using the paged base with both refresh and
 * load-more enabled. Data loading and item clicks go to ConsultApplyPresenter, and the adapter
 * starts with an empty list. createAdapter also wires the apply button and an event-bus
 * subscription, since the base calls it during initData after views are bound. Posting a
 * ConsultApplyEvent anywhere reloads this list.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.consult.ConsultApplyEvent;
import com.obtenex.doctor.manager.consult.ConsultApplyManager;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.presenter.consult.ConsultApplyPresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultHospitalSelActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultApplyAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ConsultApplyFragment extends BasePageFragment {

    @BindView(R.id.tv_add)
    TextView tvApply;

    @Override
    public Object newP() {
        // The base calls newP, which delegates to createPresenter.
        return createPresenter();
    }

    public ConsultApplyPresenter createPresenter() {
        return new ConsultApplyPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((ConsultApplyPresenter) getP()).onConsultItemClick((ApplyedConsultItem) adapter.getData().get(position));
    }

    @Override
    public int getListLayoutId() {
        return R.layout.fragment_consult_apply;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Wiring clicks here relies on createAdapter running inside initData after tvApply is
        // bound. Each call adds new subscriptions.
        bindClickEvents();
        return new ConsultApplyAdapter(getContext(), new ArrayList<ApplyedConsultItem>());
    }

    private void bindClickEvents() {
        // throttleFirst passes the first click and drops any further clicks within the next
        // second.
        RxView.clicks(tvApply).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Shared apply state is reset and its type set to 0 before hospital
                        // selection opens, so a new application starts from fresh state.
                        ConsultApplyManager.getInstance().reset();
                        ConsultApplyManager.getInstance().getApplyInfo().setType(0);
                        ConsultHospitalSelActivity.start(getActivity());
                    }
                });

        // reload the list whenever an apply event is posted, until the fragment detaches
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(ConsultApplyEvent.class).compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object event) throws Exception {
                        ((ConsultApplyPresenter) getP()).refresh();
                    }
                });
    }

    @Override
    public void loadData() {
        ((ConsultApplyPresenter) getP()).refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Despite its name, this only returns a new fragment with no arguments.
     */
    public static ConsultApplyFragment initRefreshLayout() {
        ConsultApplyFragment fragment = new ConsultApplyFragment();
        return fragment;
    }
}
