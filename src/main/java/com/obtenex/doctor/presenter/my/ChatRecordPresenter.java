/*
 * Fetches the doctor's chat records and shows them in the page's list. The list view is set up
 * inside the success callback, so nothing is configured until the request succeeds, and each load
 * installs a new adapter over the returned records.
 */
package com.obtenex.doctor.presenter.my;

import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.msg.ChatRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.ChatRecordActivity;
import com.obtenex.doctor.ui.adapter.my.ChatRecordAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 聊天记录：按时间倒序列出与患者的聊天
 */
public class ChatRecordPresenter extends BasePresenter<ChatRecordActivity> {

    public void loadData() {
        request(MyApi.getChatRecords(UserManager.getInstance().getUserId()), new Consumer<List<ChatRecord>>() {
            @Override
            public void accept(List<ChatRecord> records) throws Exception {
                XRecyclerView recyclerView = (XRecyclerView) getV().findViewById(R.id.recycleView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getV()));
                // Load-more is switched off because all records arrive in one request.
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setAdapter(new ChatRecordAdapter(records));
            }
        });
    }
}
