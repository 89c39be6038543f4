/*
 * Wires a BasePageActivity list to MessagePresenter. loadData asks the presenter to refresh, the
 * presenter returns rows through showMessages, and a tapped row is passed to openMessage and then
 * redrawn.
 */
package com.obtenex.doctor.ui.activity.msg;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;
import com.obtenex.doctor.presenter.msg.MessagePresenter;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.msg.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：推送来的和服务器上的消息，新的在前，未读的带红点；点开消息打开它所指的页面
 */
public class MessageActivity extends BasePageActivity<MessagePresenter> {

    @Override
    public Object createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts empty; rows appear only when showMessages replaces the data.
        return new MessageAdapter(new ArrayList<MsgDBInfo>());
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.app_msg_title));
    }

    @Override
    public void loadData() {
        getP().refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        getP().openMessage((MsgDBInfo) adapter.getData().get(position));
        // Redraws the tapped row so a read flag changed on that same object shows without a
        // reload.
        adapter.notifyItemChanged(position);
    }

    public void showMessages(List<MsgDBInfo> messages) {
        adapter.setNewData(messages);
        // Also stops the pull-to-refresh spinner once the rows arrive.
        refreshLayout.setRefreshing(false);
    }

    public static void start(Context context) {
        // Needs an Activity context; any other Context fails the cast.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(MessageActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the page; the superclass handler still runs.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
