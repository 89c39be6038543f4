/*
 * Lists the doctor's advice entries for the patient given in the "list" argument, 20 per page, in
 * a pull-to-refresh XListView. runnable fetches the page number held in page and replaces
 * doctoradvicedetail. Message 100 then either rebuilds the adapter or shows the empty-state text.
 * runnable2 fetches the next page, appends it to the same list and sends 99 so the adapter
 * redraws. onRefresh resets page to 1; onLoadMore increments it first and runnable2 undoes the
 * increment on failure. Tapping a row opens AdviceContentActivity with that entry's charge remark.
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
import android.widget.TextView;

import com.obtenex.docotr.dcadvice.DoctorAdviceUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AdviceContentActivity;
import com.obtenex.doctor.adapter.AdviceAdapter;
import com.obtenex.doctor.bean.DoctorAdviceDetail;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;

/**
 * 
 * @ClassName: AdviceFragment
 *
 */
public class AdviceFragment extends Fragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {
    private PatientInfo xlist;

    private XListView listview;

    private AdviceAdapter mAdapter;

    private List<DoctorAdviceDetail> doctoradvicedetail;

    private TextView wushuju;

    /**
     * One-based page number shared by both runnables. onRefresh and onLoadMore set it before
     * starting a thread.
     */
    private int page = 1;

    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.advice_fragment, null);
        listview = (XListView) view.findViewById(R.id.listview);
        wushuju = (TextView) view.findViewById(R.id.wushuju);
        // Load-more starts enabled. runnable2 switches it off once an empty or short page arrives,
        // and onRefresh does not switch it back on.
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(this);
        listview.setRefreshTime(""
                + DateFormat.format("HH:mm", System.currentTimeMillis()));
        listview.setOnItemClickListener(this);
        // Both runnable callbacks stop this dialog, whether the load succeeds or fails.
        CustomProgressDialog.startProgressDialog(getActivity());
        xlist = (PatientInfo) getArguments().getSerializable("list");
        new Thread(runnable).start();
        return view;
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            DoctorAdviceUtil doctorAdviceUtil = new DoctorAdviceUtil();
            doctorAdviceUtil.getDoctorAdviceDetail(xlist.getUserId(), page,
                    pageSize, new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                Object obj) {
                            // Stopped before isSuccess is checked, so the spinner and the refresh
                            // header also end after a failed load.
                            CustomProgressDialog.stopProgressDialog();
                            listview.stopRefresh();
                            if (isSuccess) {
                                // Replaces the list outright. A failed refresh keeps the previous
                                // list.
                                doctoradvicedetail = (List<DoctorAdviceDetail>) obj;
                                Message msg = new Message();
                                msg.what = 100;
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    };

    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
            case 100:
                // A null result leaves the view unchanged. An empty list shows the wushuju text
                // instead of rows.
                if (doctoradvicedetail != null) {
                    if (doctoradvicedetail.size() < 1) {
                        wushuju.setVisibility(View.VISIBLE);
                    } else {
                        wushuju.setVisibility(View.GONE);
                        mAdapter = new AdviceAdapter(getActivity(),
                                doctoradvicedetail);
                        listview.setAdapter(mAdapter);
                    }
                }
                break;
            // Sent by runnable2 after it appends a page. This only redraws an adapter that already
            // exists.
            case 99:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;

            }

        };
    };

    @Override
    public void onRefresh() {
        page = 1;
        new Thread(runnable).start();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the thread starts, so runnable2 requests the next page.
        page++;
        new Thread(runnable2).start();
    }

    private Runnable runnable2 = new Runnable() {
        public void run() {
            DoctorAdviceUtil doctorAdviceUtil = new DoctorAdviceUtil();
            doctorAdviceUtil.getDoctorAdviceDetail(xlist.getUserId(), page,
                    pageSize, new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                Object obj) {
                            CustomProgressDialog.stopProgressDialog();
                            listview.stopLoadMore();
                            if (isSuccess) {
                                List<DoctorAdviceDetail> doc = (List<DoctorAdviceDetail>) obj;
                                System.out.println("doc" + doc);
                                // Appending needs a list from an earlier successful load. While
                                // doctoradvicedetail is null, the fetched page is discarded.
                                if (doctoradvicedetail != null && doc != null) {
                                    doctoradvicedetail.addAll(doc);
                                }
                                if (doc == null || doc.size() == 0) {
                                    listview.setPullLoadEnable(false);
                                } else {
                                    // This checks the page just fetched. With pageSize 20, a
                                    // page of 15 turns load-more off, while a full page leaves it on.
                                    if (doc.size() < pageSize) {
                                        listview.setPullLoadEnable(false);
                                    }
                                }
                                Message msg = new Message();
                                msg.what = 99;
                                handler.sendMessage(msg);
                            } else {
                                // Rolls back the increment from onLoadMore, so the next pull
                                // requests the same page again.
                                page--;
                            }
                        }
                    });
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        System.out.println("arg2" + position);
        Intent intent = new Intent(getActivity(), AdviceContentActivity.class);
        // Rows are read at position - 1, so a click at position 1 opens the first entry.
        intent.putExtra("text",
                doctoradvicedetail.get(position - 1).getChargeRemark());
        startActivity(intent);
    }
}
