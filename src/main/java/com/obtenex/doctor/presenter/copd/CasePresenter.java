/*
 * Supplies the COPD list and search hooks to CaseListPresenter, with a search flag choosing either
 * the search or the main adapter and refresh layout. Its static openCase is also used by other
 * presenters, such as CaseOverTimePresenter, to open a case at its 1A data.
 */
package com.obtenex.doctor.presenter.copd;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.copd.FiveACaseItem;
import com.obtenex.doctor.net.bean.copd.ModelDataItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.cases.CaseListPresenter;
import com.obtenex.doctor.ui.activity.copd.DataUploadActivity;
import com.obtenex.doctor.ui.fragment.copd.AllCaseFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * COPD 的全部病例与查找
 */
public class CasePresenter extends CaseListPresenter<AllCaseFragment, FiveACaseItem> {
    /** 打开病例时进入的资料（1A） */
    public static final String OPEN_ANUM = "1";

    public void selectCase(FiveACaseItem item) {
        openCase(this, item);
    }

    /** 打开病例：取其 1A 资料（还没有时为新的一项）进入上传页 */
    public static void openCase(final BasePresenter<?> presenter, final FiveACaseItem item) {
        // Asks for the case's data under anum "1" and uses the first entry; any other entries are
        // ignored.
        presenter.request(CaseApi.<ModelDataItem>getModelData(CaseApi.COPD, item.getAID(), OPEN_ANUM, ModelDataItem.class),
                new Consumer<List<ModelDataItem>>() {
                    @Override
                    public void accept(List<ModelDataItem> list) throws Exception {
                        // When there is no data yet, a new item typed 1 and named as 1A data is
                        // opened, so the upload page starts blank for that slot.
                        ModelDataItem data = list.isEmpty() ? new ModelDataItem() : list.get(0);
                        if (list.isEmpty()) {
                            data.setAType(1);
                            data.setAName("1A资料");
                        }
                        // COPDTYPE travels with the case so the upload page can pass it on, as
                        // DataUploadPresenter does to the photo viewer.
                        DataUploadActivity.start(presenter.getContext(), item.getUSERID(), item.getAID(), OPEN_ANUM, data,
                                item.getCOPDTYPE());
                    }
                });
    }

    @Override
    protected String program() {
        return CaseApi.COPD;
    }

    @Override
    protected Type itemType() {
        return FiveACaseItem.class;
    }

    @Override
    protected BaseQuickAdapter adapter(boolean search) {
        // true selects the search list and false the full list; refreshLayout below pairs the same
        // way.
        return search ? getV().searchAdapter : getV().adapter;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout(boolean search) {
        return search ? getV().swipeRefreshLayoutSearch : getV().swipeRefreshLayout;
    }
}
