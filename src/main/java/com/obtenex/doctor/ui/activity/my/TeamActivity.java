/*
 * Shows the doctor's team as a list with swipe-open rows and routes each action to TeamPresenter.
 * initView sets the title, then initListeners wires the add button, a TeamChangeEvent subscription
 * and the list itself before loadTeam runs. A tap opens a member; a long press and the swipe
 * delete action both go through one confirmation dialog, and only a confirm calls deleteMember
 * with the row position.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.daimajia.swipe.util.Attributes;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.obtenex.doctor.R;
import com.obtenex.doctor.common.event.TeamChangeEvent;
import com.obtenex.doctor.presenter.my.TeamPresenter;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.my.TeamAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;
import io.reactivex.android.schedulers.AndroidSchedulers;
import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

/**
 * <p/>
 * 我的团队
 */
public class TeamActivity extends SimepleToolbarActivity implements
        TeamAdapter.OnItemClickListener, TeamAdapter.OnItemLongClickListener,
        TeamAdapter.OnItemDeleteListener {

    @BindView(R.id.ll_add_member)
    LinearLayout addMember;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Public and starts with an empty list; row lookups in this class index into its getData().
     */
    public TeamAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.my_team));
        initListeners();
        ((TeamPresenter) getPresenter()).loadTeam();
    }

    private void initListeners() {
        // Throttled so clicks within one second of the first are dropped and addMember runs once.
        RxView.clicks(addMember)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((TeamPresenter) getPresenter()).addMember();
                    }
                });

        // Lives until DESTROY and is moved to the main thread, so refreshTeam runs on the UI
        // thread whatever thread posted the event.
        RxBusImpl.get().toFlowable(TeamChangeEvent.class)
                .compose(this.<TeamChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamChangeEvent>() {
                    @Override
                    public void accept(TeamChangeEvent event) throws Exception {
                        ((TeamPresenter) getPresenter()).refreshTeam();
                    }
                });
        // The list is set up inside initListeners, so in initView the adapter already exists when
        // loadTeam is called.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(context, R.color.bgcolor)));

        ArrayList<TeamMember> data = new ArrayList<TeamMember>();

        adapter = new TeamAdapter(this, data);
        // This activity serves as all three adapter listeners.
        adapter.setOnItemClickListener((TeamAdapter.OnItemClickListener) this);
        adapter.setOnItemLongClickListener((TeamAdapter.OnItemLongClickListener) this);
        adapter.setOnItemDeleteListener((TeamAdapter.OnItemDeleteListener) this);
        // Single mode lets only one row's swipe menu be open at a time.
        adapter.setMode(Attributes.Mode.Single);

        recyclerView.setAdapter(adapter);

        //当RecyclerView控件向上或者向下滚动的时候关闭之前打开的View
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果关闭那么执行adapter的关闭方法即可
                adapter.mItemManager.closeAllItems();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onItemClick(TeamAdapter adapter, View view, int position) {
        // Reads from the adapter field, not the parameter, and passes the member object rather
        // than its position.
        TeamMember member = this.adapter.getData().get(position);
        ((TeamPresenter) getPresenter()).openMember(member);
    }

    @Override
    public boolean onItemLongClick(TeamAdapter adapter, View view, int position) {
        // Returns true to mark the long press as handled.
        showDeleteDialog(position);
        return true;
    }

    @Override
    public void onItemDelete(TeamAdapter adapter, View view, int position) {
        // The delete button uses the same confirmation as a long press.
        showDeleteDialog(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public TeamPresenter createPresenter() {
        return new TeamPresenter();
    }

    /**
     * The context must be an Activity or the cast throws.
     */
    public static void start(Context context) {
        Router.newIntent((Activity) context)
                .to(TeamActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; super still receives the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only one delete confirmation is kept; a new request dismisses a showing one first.
     */
    private AlertDialog2 deleteDialog;

    public void showDeleteDialog(int position) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        // The member is looked up now only to put its user name into the del_member format string.
        final TeamMember member = adapter.getData().get(position);
        String deleteNotice = getString(R.string.del_member);
        final String content = String.format(deleteNotice, member.getUserName());
        deleteDialog = new AlertDialog2("提示", content, "取消", new String[]{"确定"},
                null, context,
                AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onClick(Object o, int which) {
                        // A which of -1 only dismisses; any other value dismisses and deletes by
                        // the position captured when the dialog opened.
                        if (which == -1) {
                            deleteDialog.dismiss();
                            return;
                        }
                        deleteDialog.dismiss();
                        ((TeamPresenter) getPresenter()).deleteMember(position);
                    }
                });
        deleteDialog.show();
    }
}
