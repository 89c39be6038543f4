/*
 * A paged, refreshable list of sent papers that loads through PaperHistoryPresenter whenever the
 * base page activity calls loadData. Tapping a row passes that item to the presenter's
 * openPaperHistory. The add button opens PaperSelectActivity to start sending a new paper. A
 * RefreshEvent posted on the RxBus reloads the history until the activity is destroyed.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.paper.RefreshEvent;
import com.obtenex.doctor.presenter.paper.PaperHistoryPresenter;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.paper.PaperHistoryAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PaperHistoryActivity extends BasePageActivity {


    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    public Object createPresenter() {
        return setUpRecyclerView();
    }

    /**
     * Only builds and returns the presenter; nothing here touches a RecyclerView.
     */
    public PaperHistoryPresenter setUpRecyclerView() {
        return new PaperHistoryPresenter();
    }

    @Override
    public int getPageLayoutId() {
        return R.layout.activity_refresh_list_with_btn;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        PaperHistoryAdapter adapter = new PaperHistoryAdapter(this, new ArrayList<PaperHistoryItem>());
        // The cast requires this activity to be an OnItemClickListener; onItemClick below is the
        // handler it receives.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        return adapter;
    }

    @Override
    public void loadData() {
        ((PaperHistoryPresenter) getPresenter()).loadPaperHistory();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.paper));

        tvAdd.setText(R.string.send_paper);

        RxView.clicks(tvAdd)
                // 1秒钟内不允许重复点击
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PaperSelectActivity.start(getActivity());
                    }
                });

        // bindUntilEvent(DESTROY) ends this subscription at onDestroy, so later refresh events no
        // longer reach this activity's presenter.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(RefreshEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<RefreshEvent>() {
            @Override
            public void accept(@NonNull RefreshEvent refreshEvent) throws Exception {
                ((PaperHistoryPresenter) getPresenter()).loadPaperHistory();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list, and each entry is a PaperHistoryItem.
        PaperHistoryItem item = (PaperHistoryItem) adapter.getData().get(position);
        ((PaperHistoryPresenter) PaperHistoryActivity.this.getPresenter()).openPaperHistory(item);

    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PaperHistoryActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
