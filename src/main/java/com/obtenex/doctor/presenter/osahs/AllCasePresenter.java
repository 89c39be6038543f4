/*
 * Runs the OSAHS full case list and its search list in AllCaseFragment, built on
 * CaseListPresenter, which does the paging and searching. The overrides give it the program, the
 * item type FiveACaseItem, and the adapter and refresh layout for the normal or search list.
 * Opening a case loads its 1A data and starts DataUploadActivity with it.
 */
package com.obtenex.doctor.presenter.osahs;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.osahs.FiveACaseItem;
import com.obtenex.doctor.net.bean.osahs.ModelDataItem;
import com.obtenex.doctor.presenter.cases.CaseListPresenter;
import com.obtenex.doctor.ui.activity.osahs.DataUploadActivity;
import com.obtenex.doctor.ui.fragment.osahs.AllCaseFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * OSAHS 的全部病例与查找
 */
public class AllCasePresenter extends CaseListPresenter<AllCaseFragment, FiveACaseItem> {
    /** 打开病例时进入的资料（1A） */
    public static final int OPEN_ANUM = 1;

    /**
     * These public methods only forward to the base class list operations.
     */
    public void refreshCases() {
        refresh();
    }

    public void loadMoreCases() {
        loadMore();
    }

    public void searchCases(String keyword) {
        search(keyword);
    }

    public void loadMoreSearchCases(String keyword) {
        loadMoreSearch(keyword);
    }

    /** 打开病例：取其 1A 资料（还没有时为新的一项）进入上传页 */
    public void selectCase(final FiveACaseItem item) {
        // Asks for the case's data of number OPEN_ANUM, with items parsed as ModelDataItem.
        request(CaseApi.<ModelDataItem>getModelData(CaseApi.OSAHS, item.getAID(), OPEN_ANUM, ModelDataItem.class),
                new Consumer<List<ModelDataItem>>() {
                    @Override
                    public void accept(List<ModelDataItem> list) throws Exception {
                        // An empty result becomes a new item of type 1 named "1A资料", so the upload
                        // page always gets a data object. Otherwise only the first item is used.
                        ModelDataItem data = list.isEmpty() ? new ModelDataItem() : list.get(0);
                        if (list.isEmpty()) {
                            data.setAType(1);
                            data.setAName("1A资料");
                        }
                        DataUploadActivity.start(getContext(), item.getUSERID(), item.getAID(), OPEN_ANUM, data);
                    }
                });
    }

    @Override
    protected String program() {
        return CaseApi.OSAHS;
    }

    @Override
    protected Type itemType() {
        return FiveACaseItem.class;
    }

    @Override
    protected BaseQuickAdapter adapter(boolean search) {
        // search picks which list a base-class call works on: true means the search list, false
        // the main list.
        return search ? getV().searchAdapter : getV().adapter;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout(boolean search) {
        return search ? getV().swipeRefreshLayoutSearch : getV().swipeRefreshLayout;
    }
}
