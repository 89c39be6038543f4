/*
 * Plugs the lung-nodule 5A program into the generic case list, choosing between the normal and
 * search adapters and refresh layouts by a flag. Opening a case is a static helper, also used by
 * the overdue and recent lists. It looks up the case for the current doctor and patient, then
 * opens that case's data screen at step 2.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.fiveA.CaseResult;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.cases.CaseListPresenter;
import com.obtenex.doctor.ui.activity.fiveA.ModelDataSetActivity;
import com.obtenex.doctor.ui.fragment.fiveA.AllCaseFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

/**
 * 肺结节 5A 的全部病例与查找
 */
public class AllCasePresenter extends CaseListPresenter<AllCaseFragment, FiveACaseItem> {
    /** 打开病例时进入的 5A 步骤（2A 评估资料） */
    public static final int OPEN_ANUM = 2;

    public void selectCase(FiveACaseItem item) {
        openCase(this, item);
    }

    /** 打开病例：查到病例号后进入其资料页 */
    public static void openCase(final BasePresenter<?> presenter, final FiveACaseItem item) {
        // The lookup runs through the caller's request. The screen is started from the caller's
        // context only when a CaseResult arrives.
        presenter.request(CaseApi.getCase(CaseApi.FIVEA, UserManager.getInstance().getDoctorId(), item.getUSERID()),
                new Consumer<CaseResult>() {
                    @Override
                    public void accept(CaseResult result) throws Exception {
                        // The patient id comes from the list item and the case id (AID) from the
                        // lookup.
                        ModelDataSetActivity.start(presenter.getContext(), item.getUSERID(), result.getAID(), OPEN_ANUM);
                    }
                });
    }

    @Override
    protected String program() {
        return CaseApi.FIVEA;
    }

    @Override
    protected Type itemType() {
        return FiveACaseItem.class;
    }

    @Override
    protected BaseQuickAdapter adapter(boolean search) {
        // true selects the search-result adapter, false the main list.
        return search ? getV().searchAdapter : getV().adapter;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout(boolean search) {
        return search ? getV().swipeRefreshLayoutSearch : getV().swipeRefreshLayout;
    }
}
