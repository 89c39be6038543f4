/*
 * Runs two paged lists through one request path. The normal case list and the name search each
 * have their own adapter, refresh layout and page counter, chosen by the search flag in loadCases.
 * Subclasses supply the program, the item Type passed to CaseApi.getCases, and the two view parts.
 * searchSeq numbers each new search so that replies to superseded searches are ignored.
 */
package com.obtenex.doctor.presenter.cases;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.BasePresenter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 病例列表与按姓名查找（两份列表各自分页）。子类给出项目、病例类型、视图里的两份适配器与刷新控件
 */
public abstract class CaseListPresenter<V, T> extends BasePresenter<V> {
    protected int pageSize = 10;
    private int page = 1;
    private int searchPage = 1;
    private int searchSeq;

    protected abstract String program();

    protected abstract Type itemType();

    protected abstract BaseQuickAdapter adapter(boolean search);

    protected abstract SwipeRefreshLayout refreshLayout(boolean search);

    protected long doctorId() {
        return UserManager.getInstance().getDoctorId();
    }

    /**
     * Only the search list's refresh spinner is stopped here.
     */
    public void init() {
        refreshLayout(true).setRefreshing(false);
    }

    @Override
    public void refresh() {
        loadCases(false, null, true);
    }

    @Override
    public void loadMore() {
        loadCases(false, null, false);
    }

    public void search(String keyword) {
        loadCases(true, keyword, true);
    }

    public void loadMoreSearch(String keyword) {
        loadCases(true, keyword, false);
    }

    /**
     * 加载病例：search 为 true 时按 keyword 查找（关键字为空则清空结果），refresh 为 true 时从第一页起
     */
    protected void loadCases(final boolean search, String keyword, final boolean refresh) {
        // Example: a search for "a" takes seq 1 and one for "ab" takes seq 2; if the "a" reply
        // comes last it sees 1 ≠ 2 and is ignored. A search load-more reuses the current value, so
        // a newer search also drops it, while the normal list never checks seq. The increment runs
        // before the empty-keyword return, so clearing the search also drops pending search
        // replies.
        final int seq = search && refresh ? ++searchSeq : searchSeq;
        if (search && TextUtils.isEmpty(keyword)) {
            adapter(true).setNewData(new ArrayList<T>());
            refreshLayout(true).setRefreshing(false);
            return;
        }
        // A refresh always asks for page 1. The counter is updated only on success, to p + 1, so a
        // failed request is retried on the same page.
        final int p = refresh ? 1 : (search ? searchPage : page);
        request(CaseApi.<T>getCases(program(), doctorId(), search ? keyword : null, p, pageSize, itemType()),
                new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> list) throws Exception {
                        if (search && seq != searchSeq) {
                            return;
                        }
                        BaseQuickAdapter adapter = (BaseQuickAdapter) adapter(search);
                        if (refresh) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        if (search) {
                            searchPage = p + 1;
                        } else {
                            page = p + 1;
                        }
                        refreshLayout(search).setRefreshing(false);
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        if (search && seq != searchSeq) {
                            return;
                        }
                        toast(error.getMessage());
                        adapter(search).loadMoreComplete();
                        refreshLayout(search).setRefreshing(false);
                    }
                });
    }
}
