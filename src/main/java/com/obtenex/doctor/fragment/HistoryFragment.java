/*
 * Shows the doctor's consultation history in a list with pull-to-refresh and load-more. A refresh
 * resets to page 1 and replaces mList; load-more requests the next page and appends it. Both
 * requests pass the constant 1 and a page size of 20 to ConsultationUtil. First-page results reach
 * the view through handler, which builds a new adapter over mList. Tapping a row opens a screen
 * chosen by the record's status, and a result from the handling screen (request code 2) marks the
 * matching record as status 3.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.ConsultationDetailActivity;
import com.obtenex.doctor.activity.ConsultationHanActivity;
import com.obtenex.doctor.adapter.WaitTreatedAdapter;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.consultation.ConsultationUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史申请
 */
public class HistoryFragment extends Fragment implements
        AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Message code posted to handler once mList holds fresh data.
     */
    private static final int SUCCESS = 100;
    private WaitTreatedAdapter adapter;
    private List<ConsultationDoc> mList;
    private XListView mListView;
    private View view;
    private int page = 1;
    private int pageSize = 20;
    /**
     * The handler is bound to the thread that constructs the fragment, so SUCCESS rebuilds and
     * binds the adapter there. Each first-page load gets a new adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    adapter = new WaitTreatedAdapter(getActivity(), getActivity(), mList);
                    mListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    System.out.println("--mList.size()------" + mList.size());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set only by onRefresh. It tells run to update the refresh time and re-enable load-more after
     * a pull refresh, and run then clears it.
     */
    private boolean isRefesh = false;
    /**
     * Loads page 1; onCreateView and onRefresh each start it on a new thread. mList is cleared and
     * refilled only when the result list is non-null, so a failed or null result leaves the
     * previous rows in place.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            page = 1;
            new ConsultationUtil().getDoctorConsuList(Web.getgUserID(),
                    1, page,
                    pageSize, new OnResultListener() {

                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                             Object obj) {
                            // The progress dialog and refresh indicator are stopped before success
                            // is checked, so they also stop on failure.
                            CustomProgressDialog.stopProgressDialog();
                            mListView.stopRefresh();
                            if (isSuccess) {
                                List<ConsultationDoc> l = (List<ConsultationDoc>) obj;

                                if (l != null) {
                                    mList.clear();
                                    mList.addAll(l);
                                    handler.sendEmptyMessage(SUCCESS);

                                }
                                if (isRefesh) {
                                    mListView
                                            .setRefreshTime(""
                                                    + DateFormat
                                                    .format("HH:mm",
                                                            System.currentTimeMillis()));
                                    isRefesh = false;
                                    // Re-enabling load-more undoes the lock that a short final
                                    // page may have set in onLoadMore.
                                    mListView.setPullLoadEnable(true);
                                }
                            }
                        }
                    });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.news_fragment, null);
        mListView = (XListView) view.findViewById(R.id.listview);
        mList = new ArrayList<ConsultationDoc>();
        mList.clear();
        mListView.setOnItemClickListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // The footer starts hidden; onLoadMore reveals it with the no-more text once a page comes
        // back short.
        mListView.setXListViewFooterGone();
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(""
                + DateFormat.format("HH:mm", System.currentTimeMillis()));
        CustomProgressDialog.startProgressDialog(getActivity());
        new Thread(run).start();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        isRefesh = true;
        new Thread(run).start();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and stepped back on failure. From page 1, a failed
        // load-more returns page to 1, so the next attempt asks for page 2 again.
        page++;
        new ConsultationUtil().getDoctorConsuList(Web.getgUserID(),
                1, page, pageSize,
                new OnResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, int errorCode,
                                         Object obj) {
                        mListView.stopLoadMore();
                        if (!isSuccess) {
                            page--;
                        }
                        if (isSuccess) {
                            List<ConsultationDoc> l = (List<ConsultationDoc>) obj;
                            if (l != null) {
                                mList.addAll(l);
                                // A page shorter than pageSize, say 7 of 20 rows, marks the end.
                                // The footer then shows the no-more text, and load-more stays
                                // disabled until a refresh.
                                if (l.size() < pageSize) {
                                    mListView.setXListViewFooterVis();
                                    mListView.setfootText("没有更多了");
                                    mListView.setPullLoadEnable(false);
                                }

                            } else {
                                mListView.setXListViewFooterVis();
                                mListView.setfootText("没有更多了");
                                mListView.setPullLoadEnable(false);
                            }
                            // With no adapter yet, the handler builds one. Otherwise the existing
                            // adapter, built over mList, is just notified of the appended rows.
                            if (adapter == null) {
                                handler.sendEmptyMessage(SUCCESS);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // position is shifted down by one before indexing mList, so list position 1 maps to the
        // first record.
        ConsultationDoc info = mList.get(position - 1);
        // Statuses 0 and 1 open nothing. Status 2 opens the handling screen for a result with
        // request code 2. Statuses 3 and 4 open the detail screen with a type extra equal to the
        // status; 3 passes the whole record, while 4 passes only the ids and create time.
        if (info.getStatus() == 0) {//等待预约

        } else if (info.getStatus() == 1) {//等待处理


        } else if (info.getStatus() == 2) {//处理中
            Bundle b = new Bundle();
            b.putSerializable("info", info);
            ActivityJump.jumpforResultActivity(getActivity(), ConsultationHanActivity.class, b, 2);

        } else if (info.getStatus() == 3) {// 订单已结束
            Bundle b = new Bundle();
            b.putSerializable("info", info);
            b.putInt("type", 3);
            ActivityJump.jumpActivity(getActivity(), ConsultationDetailActivity.class, b);
        } else if (info.getStatus() == 4) {
            Bundle b = new Bundle();
            b.putInt("patientId", info.getApplyid());
            b.putInt("type", 4);
            b.putInt("consultationId",info.getConsultationid());
            b.putLong("createtime",info.getCreatetime());
            ActivityJump.jumpActivity(getActivity(), ConsultationDetailActivity.class, b);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            // The returned ConsultationDoc extra holds a consultation id. Every record with that
            // id is set to status 3, and the adapter is refreshed.
            int dataid = data.getExtras().getInt("ConsultationDoc");
            switch (requestCode) {
                case 2:
                    for(int i=0;i<mList.size();i++){
                        if(mList.get(i).getConsultationid()==dataid){
                            mList.get(i).setStatus(3);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    }
}
