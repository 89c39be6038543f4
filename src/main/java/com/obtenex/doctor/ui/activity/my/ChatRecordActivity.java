/*
 * Chat record screen that sets its title and asks the presenter to load the records. Filling the
 * bound recycler view is left to that load. Tapping the toolbar home button finishes the activity,
 * and the menu event is still passed on to the superclass handler.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.my.ChatRecordPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import cn.droidlover.xdroidmvp.router.Router;

public class ChatRecordActivity extends SimepleToolbarActivity<ChatRecordPresenter> {

    @BindView(R.id.recycleView)
    XRecyclerView recyclerView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.chat_recored));
        // Loading starts as soon as the views are set up, with no paging state kept in this class.
        getPresenter().loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatrecored;
    }

    @Override
    public ChatRecordPresenter newPresenter() {
        return new ChatRecordPresenter();
    }

    public static void start(Context context){
        Router.newIntent((Activity) context)
                .to(ChatRecordActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. The break is followed by a call to super, so the base class also
        // sees the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
