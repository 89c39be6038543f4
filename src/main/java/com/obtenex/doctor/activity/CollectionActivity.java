/*
 * Shows the user's collected information items in a swipe list, opens an item on tap, and removes
 * it from the collection through a row's right-side action. Each onResume finds the views again,
 * shows a progress dialog and starts run. run fetches the first page through CollectUtil and
 * passes the list to the handler in a Bundle under message 100. The handler replaces mList, and
 * initData sorts it and builds a new CollectionAdapter. A right-item click stores the row in
 * location and starts delete_run, whose success sends message 101 so the handler drops that row
 * and refreshes the list.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.CollectionAdapter;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.collect.CollectUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.SwipeListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏
 */
public class CollectionActivity extends BaseTitleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CollectionAdapter.OnRightItemClickListener {
    private TextView title_name, left_tv;
    private ImageView back;
    private SwipeListView mListView;
    private CollectionAdapter adapter;
    private int page = 1, pageSize = 20;
    private List<Information> mList = new ArrayList<Information>();

    /**
     * Always asks for page 1 with 20 items; on failure only the dialog is stopped and the list
     * already on screen is kept.
     */
    Runnable run = new Runnable() {

        @Override
        public void run() {
            new CollectUtil().getInfoCollectList(Web.getgUserID(), 1, 20, new OnResultListener() {
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    if (isSuccess) {
                        List<Information> list = (List<Information>) obj;
                        if (!(list.size() > 0) && (list == null)) {
                            Toast.makeText(CollectionActivity.this, (String) obj, 0).show();
                        } else {
                            Message msg = new Message();
                            msg.what = 100;
                            Bundle b = new Bundle();
                            // The list travels as a Serializable inside the Bundle, so the
                            // returned list object must be serializable for this cast to hold.
                            b.putSerializable("list", (Serializable) list);
                            msg.setData(b);
                            handler.sendMessage(msg);
                        }
                    } else {
                        CustomProgressDialog.stopProgressDialog();
                    }
                }
            });

        }
    };
    private Handler handler = new Handler() {
        // Runs on the main thread because the handler is created there during field
        // initialisation; mList is changed only in this method.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    List<Information> list = (List<Information>) msg.getData().getSerializable("list");
                    // Cleared before the refill so repeated fetches on each resume do not add
                    // duplicate rows.
                    mList.clear();
                    mList.addAll(list);
                    initData();
                    break;
                case 101:
                    System.out.println("loca---------" + location);
                    // remove(int) removes by position: with location 2 the third row goes and
                    // every later row shifts up by one.
                    mList.remove(location);
                    adapter.notifyDataSetChanged();
                    // The same adapter is set again after the change notice, which makes the list
                    // view rebuild its rows.
                    mListView.setAdapter(adapter);
                    Toast.makeText(CollectionActivity.this, "取消收藏成功", 0).show();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Index of the row chosen for removal, written by onRightItemClick and read by delete_run and
     * by message 101.
     */
    private int location = 0;

    Runnable delete_run = new Runnable() {

        @Override
        public void run() {
            // Passes the row's infoId with operation code 2. Success is reported as message 101,
            // and on failure obj is shown as the toast text.
            new CollectUtil().OperateInfo(Web.getgUserID(),
                    mList.get(location).getInfoId(), 2,
                    new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                             Object obj) {
                            if (isSuccess) {
                                handler.sendEmptyMessage(101);
                            } else {
                                Toast.makeText(CollectionActivity.this,
                                        (String) obj, 0).show();
                            }
                        }
                    });

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view setup and the fetch run on every resume rather than once in onCreate, so coming
        // back from an item reloads the collection.
        initView();// 初始化控件(findById)
    }

    private void initView() {
        mListView = (SwipeListView) findViewById(R.id.listview);
        back = (ImageView) findViewById(R.id.title_img);
        title_name = (TextView) findViewById(R.id.title_name);
        left_tv = (TextView) findViewById(R.id.left_tv);
        back.setVisibility(View.VISIBLE);
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("我的");
        title_name.setText("收藏");
        back.setOnClickListener(this);
        left_tv.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        CustomProgressDialog.startProgressDialog(CollectionActivity.this);
        new Thread(run).start();
    }

    private void initData() {
        // Collections.sort requires Information to be Comparable; the order follows its compareTo.
        Collections.sort(mList);
        // The adapter receives the swipe list's right-side view width along with the sorted data.
        adapter = new CollectionAdapter(this, mList, mListView.getRightViewWidth());
        adapter.setOnRightItemClickListener(this);
        CustomProgressDialog.stopProgressDialog();
        mListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img:
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Information info = mList.get(arg2);
        // Marks the shared item's isCollection as 1 before opening it; only its infoId goes into
        // the bundle.
        info.setIsCollection(1);
        Bundle bundle = new Bundle();
        bundle.putInt("infoId", info.getInfoId());
        ActivityJump.jumpActivity(this, InfomationActivity.class, bundle);
    }

    @Override
    public void onRightItemClick(View v, int position) {
        // location is set before the thread starts because delete_run reads it to pick the infoId.
        location = position;
        new Thread(delete_run).start();
    }
}
