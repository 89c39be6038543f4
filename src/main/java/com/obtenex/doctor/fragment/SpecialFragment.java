/*
 * Shows a paged list of information items fetched from CollectUtil.getInfoList with the value 4,
 * on an XListView with pull-to-refresh and load-more. onCreateView loads page 1 behind a progress
 * dialog, onRefresh reloads page 1 into a fresh adapter, and onLoadMore appends pages and shows an
 * end-of-list footer text once a short page arrives. The list and adapter are static, so the
 * static notif can update the counts of the row whose index p onItemClick recorded before opening
 * the detail screen.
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

/**
 * 资讯室
 */
public class SpecialFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener{
	private View view;
	private XListView mListView;
	/**
	 * Static, so every instance shares one adapter and one list, and each onCreateView replaces
	 * the list with a new empty one.
	 */
	private static NewsAdapter adapter; 
	private static List<Information> mList;
	/**
	 * One-based page number; refresh puts it back to 1.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Index into mList of the last clicked row, set by onItemClick and used by notif.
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
		// The footer starts hidden and is shown with end text once the last page is reached.
		mListView.setXListViewFooterGone();//去下有更多消失
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
		CustomProgressDialog.startProgressDialog(getActivity());
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize
				,0, 0, 4, new OnResultListener() {
					
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						// The dialog is dismissed whether or not the request succeeded.
						CustomProgressDialog.stopProgressDialog();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.clear();
								mList.addAll(l);
								// The adapter is created here and on refresh. Load-more only
								// notifies it, so it relies on a successful load.
								adapter = new NewsAdapter(YLApplication.getContext(), mList);
								mListView.setAdapter(adapter);
							}
						}
					}
				});
		return view;
	}
	
	/**
	 * Writes the counts into the row at index p and redraws. It needs onItemClick to have set p
	 * and a successful load to have created the adapter.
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
				,0, 0, 4, new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						// Stops the refresh header on every result, including failures.
						mListView.stopRefresh();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.clear();
								mList.addAll(l);
								// Each successful refresh builds a new adapter and sets it, which
								// also covers a first load that failed.
								adapter = new NewsAdapter(YLApplication.getContext(), mList);
								mListView.setAdapter(adapter);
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
		// page is incremented before the request and rolled back if it fails.
		page++;
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize
				,0, 0, 4, new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						mListView.stopLoadMore();
						if(isSuccess){
							List<Information> l=(List<Information>)obj;
							if(l!=null){
								mList.addAll(l);
								// With pageSize 20, a reply of 7 items shows the footer with end
								// text. Pull-load stays enabled, so a further pull requests the
								// next page again.
								if(l.size()<pageSize){
									mListView.setXListViewFooterVis();
									mListView.setfootText("没有更多了");
								}
							}else{
								mListView.setXListViewFooterVis();
								mListView.setfootText("没有更多了");
							}
							// Runs after either branch, so a null reply also redraws the list.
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
		// The detail screen receives the item's infoId and type 4, matching the value used for the
		// list requests.
		bundle.putInt("type", 4);
		ActivityJump.jumpActivity(getActivity(), InfomationActivity.class, bundle);
	}
}
