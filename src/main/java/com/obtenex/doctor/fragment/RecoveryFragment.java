/*
 * Shows a paged list of information items fetched from CollectUtil.getInfoList with the value 2,
 * on an XListView with pull-to-refresh and load-more. onCreateView loads page 1 behind a progress
 * dialog, onRefresh resets to page 1 and replaces the list, and onLoadMore appends the next page
 * until a short page arrives. The list and adapter are static, so the static notif can update the
 * counts of the row last opened, whose index p is recorded by onItemClick.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.InfomationActivity;
import com.obtenex.doctor.adapter.NewsAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.collect.CollectUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

public class RecoveryFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener{
	private View view;
	private XListView mListView;
	/**
	 * Static, so every instance shares one adapter and one list, and each onCreateView swaps in a
	 * fresh empty list.
	 */
	private static NewsAdapter adapter; 
	private static List<Information> mList;
	/**
	 * One-based page number sent with each request; page 1 is the first page.
	 */
	private int page = 1;
	private int pageSize = 20;	
	/**
	 * Index into mList of the last clicked row, written by onItemClick and read by notif.
	 */
	private static int p;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.news_fragment,null);
		mListView = (XListView) view.findViewById(R.id.listview);
		mList = new ArrayList<Information>();
		mList.clear();
		mListView.setOnItemClickListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		// The footer starts hidden, and load-more shows it once the last page has been reached.
		mListView.setXListViewFooterGone();//去下有更多消失
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
		CustomProgressDialog.startProgressDialog(getActivity());
		// The value 2 here is the same one passed by refresh and load-more and sent as type by
		// onItemClick.
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize
				,0, 0, 2, new OnResultListener() {
					
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						// The dialog is dismissed whether or not the request succeeded.
						CustomProgressDialog.stopProgressDialog();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.clear();
								mList.addAll(l);
								// The adapter is created here, or by a later refresh if this
								// load fails. Load-more just calls notifyDataSetChanged on it,
								// so it assumes a load succeeded.
								adapter = new NewsAdapter(YLApplication.getContext(), mList);
								mListView.setAdapter(adapter);
							}
						}
					}
				});
		return view;
	}
	
	/**
	 * Writes the counts into the row at index p and redraws. It needs a prior onItemClick to set p
	 * and an adapter already built by a successful load.
	 */
	public static void notif(int commCount,int zanCount){  	
		mList.get(p).setCommentCount(commCount);
    	mList.get(p).setPraiseCount(zanCount);
    	adapter.notifyDataSetChanged();
    }

	@Override
	public void onRefresh() {
		initData();
	}

	private void initData() {
		page = 1;
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize
				,0, 0, 2, new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						// Runs on every result, so the refresh header stops even when the request
						// fails.
						mListView.stopRefresh();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.clear();
								mList.addAll(l);
								// If the first load failed there is no adapter yet, so one is
								// built here. Otherwise the existing adapter, built with mList, is
								// only notified.
								if(mListView.getAdapter()==null){
									adapter = new NewsAdapter(YLApplication.getContext(), mList);
									mListView.setAdapter(adapter);
								}else{
									adapter.notifyDataSetChanged();
								}
								// Turns load-more back on, since an earlier load-more may have
								// switched it off on reaching the last page.
								mListView.setPullLoadEnable(true);
								mListView.setXListViewFooterGone();
							}
							// The toast and the refresh time are posted through runOnUiThread.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
									mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));	
								}
							});
						}
					}
				});
	}

	@Override
	public void onLoadMore() {
		// page moves forward before the request and steps back if the request fails.
		page++;
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize
				,0, 0, 2, new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						mListView.stopLoadMore();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.addAll(l);
								// With pageSize 20, a reply of 13 items marks the last page, so
								// the footer is shown and load-more is disabled. A full reply of
								// 20 keeps it enabled.
								if(l.size()<pageSize){
									mListView.setXListViewFooterVis();
									mListView.setPullLoadEnable(false);
								}
							}else{
								mListView.setXListViewFooterVis();
								mListView.setPullLoadEnable(false);
							}							
							adapter.notifyDataSetChanged();
						}else{
							page--;
						}
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// Subtracting 1 makes list position 1 map to mList index 0, skipping one leading row.
		p=position-1;
		Information info = mList.get(position-1);
		System.out.println("-------------dian-----"+position);
		Bundle bundle = new Bundle();
		bundle.putInt("infoId",info.getInfoId());
		bundle.putInt("type",2);
		ActivityJump.jumpActivity(getActivity(), InfomationActivity.class, bundle);
	}

}
