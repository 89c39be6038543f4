package com.obtenex.doctor.ui.fragment.paper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.a.a.g.h_2;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.paper.PaperPresenter;

public abstract class PaperListFragment extends h_2<PaperPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        com.c.a.a.a.c_2.d_2, com.c.a.a.a.c_2.f_2 {
    private static final String TYPE_KEY = "type";

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    public com.c.a.a.a.c_2 adapter;

    @Override
    public PaperPresenter f() {
        return createPresenter();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The type is set before setupList and refresh so that the first load already uses the
        // subclass's paper type.
        aB().setType(getPaperType());
        setupList();
        aB().refresh();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(q());
        // vertical orientation
        layoutManager.b(1);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();

        // The cast picks the overload that takes c_2.d_2, because this fragment implements both
        // d_2 and f_2.
        adapter.a((com.c.a.a.a.c_2.d_2) this);
        adapter.a(this, recyclerView);

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // The spinner shows at once, because a() starts the first refresh right after setupList
        // returns.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    public abstract int getPaperType();

    /**
     * This is called once per setupList, and the result is kept in adapter.
     */
    public abstract com.c.a.a.a.c_2 createAdapter();

    @Override
    public int d() {
        return R.layout.fragment_refresh_list;
    }

    /**
     * Subclasses may override this to supply their own presenter.
     */
    public PaperPresenter createPresenter() {
        return new PaperPresenter();
    }

    @Override
    public void onRefresh() {
        aB().refresh();
    }

    @Override
    public void x_() {
        aB().loadMore();
    }
}
