/*
 * Shows a pull-to-refresh, paged list of consultations fetched for the current user id and sends
 * taps on its rows to follow-up screens. The first load and every pull-down run the shared run
 * task, which resets page to 1 and replaces the contents of mList. onLoadMore asks for the next
 * page and appends to the same list. A successful refresh posts SUCCESS to handler, which builds a
 * fresh adapter over mList, while load-more and activity results reuse that adapter, so they
 * depend on a refresh having succeeded first. isRefesh marks a pull-down, so only that path stamps
 * a new refresh time.
 */
package com.obtenex.doctor.fragment;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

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

@SuppressLint("HandlerLeak")
public class WaitTreatedFragment extends Fragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Created only in handler on SUCCESS; onLoadMore and onActivityResult call
     * notifyDataSetChanged on it, so they need a successful refresh first.
     */
    private WaitTreatedAdapter adapter;
    private XListView mListView;
    /**
     * Rows in the order received; a refresh replaces its contents and load-more appends to them.
     */
    private List<ConsultationDoc> mList;
    private View view;
    /**
     * 1-based page number sent with each request; run resets it to 1, onLoadMore increments it,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a load-more reply shorter than this is taken as the last page, so
     * asking for 20 and getting 7 stops further loading.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.news_fragment, null);
        mListView = (XListView) view.findViewById(R.id.listview);
        mList = new ArrayList<>();
        mList.clear();
        mListView.setOnItemClickListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // The footer stays hidden until onLoadMore reaches the last page and shows it with its end
        // text.
        mListView.setXListViewFooterGone();
        mListView.setXListViewListener(this);
        mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
        // The dialog is closed at the start of run's result callback, whether the request
        // succeeded or not.
        CustomProgressDialog.startProgressDialog(getActivity());

        // The first load uses the same task as pull-down refresh, but isRefesh is still false, so
        // the refresh time set above is kept.
        new Thread(run).start();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新
     **/
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // A refresh always restarts at the first page, which also discards any paging done by
            // onLoadMore.
            page = 1;
            new ConsultationUtil().getDoctorConsuList(Web.getgUserID(), 2, page, pageSize, new OnResultListener() {

                @SuppressWarnings("unchecked")
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                    // The dialog and refresh spinner are stopped before the result is checked, so
                    // they close on failure as well.
                    CustomProgressDialog.stopProgressDialog();
                    mListView.stopRefresh();
                    if (isSuccess) {
                        List<ConsultationDoc> l = (List<ConsultationDoc>) obj;
                        if (l == null) {
                            Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                        } else {
                            // Contents are replaced rather than appended, so rows from earlier
                            // pages are dropped.
                            mList.clear();
                            mList.addAll(l);
                            handler.sendEmptyMessage(SUCCESS);
                        }
                        // Only onRefresh sets this flag; a successful pull-down updates the shown
                        // time and re-enables load-more, which onLoadMore turns off at the last
                        // page.
                        if (isRefesh) {
                            mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
                            isRefesh = false;
                            mListView.setPullLoadEnable(true);
                        }

                    }
                }
            });
        }
    };

    /**
     * Each SUCCESS builds a new adapter over mList and attaches it, replacing the adapter that
     * load-more and result handling use.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    adapter = new WaitTreatedAdapter(getActivity(), getActivity(), mList);
                    mListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set by onRefresh and cleared in run's callback after a successful pull-down.
     */
    private boolean isRefesh = false;
    private static final int SUCCESS = 100;

    @Override
    public void onRefresh() {
        isRefesh = true;
        new Thread(run).start();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and decremented again on failure, so from page 2
        // a failed call moves to 3 and back to 2, and the next attempt asks for page 2 again.
        page = page + 1;
        new ConsultationUtil().getDoctorConsuList(Web.getgUserID(), 2, page, pageSize, new OnResultListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean isSuccess, int errorCode, Object obj) {
                mListView.stopLoadMore();

                if (isSuccess) {
                    List<ConsultationDoc> l = (List<ConsultationDoc>) obj;
                    if (l != null) {
                        mList.addAll(l);
                        // A short page is treated as the end, so the footer shows its end text and
                        // pull-up loading stays off until the next pull-down refresh.
                        if (l.size() < pageSize) {
                            mListView.setXListViewFooterVis();
                            mListView.setfootText("没有更多了");
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        // A null list on success is handled the same way as a short last page.
                        mListView.setXListViewFooterVis();
                        mListView.setfootText("没有更多了");
                        mListView.setPullLoadEnable(false);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position runs one ahead of the mList index, so position 1 maps to the first
        // item.
        ConsultationDoc info = mList.get(position - 1);
        // Each status opens a different screen; statuses 0 and 1 do nothing on click.
        if (info.getStatus() == 0) {


        } else if (info.getStatus() == 1) {


        } else if (info.getStatus() == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            // Only status 2 starts its screen for a result, with request code 1, which
            // onActivityResult uses to remove the handled item.
            ActivityJump.jumpforResultActivity(getActivity(), ConsultationHanActivity.class, bundle, 1);
        } else if (info.getStatus() == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putSerializable("info", info);
            ActivityJump.jumpActivity(getActivity(), ConsultationDetailActivity.class, bundle);
        } else if (info.getStatus() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putInt("patientId", info.getApplyid());
            bundle.putInt("consultationId", info.getConsultationid());
            // Status 4 passes only the two ids instead of the whole item.
            ActivityJump.jumpActivity(getActivity(), ConsultationDetailActivity.class, bundle);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The returned extras carry a consultation id, read as an int under this key.
            int dataid = data.getExtras().getInt("ConsultationDoc");
            switch (requestCode) {
                case 1:
                    // Entries whose consultation id matches the returned id are removed, then the
                    // shared adapter redraws.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getConsultationid() == dataid) {
                            mList.remove(i);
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
