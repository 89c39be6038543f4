/*
 * Shows a pull-to-refresh list of Information items fetched with CollectUtil.getInfoList in pages
 * of pageSize (20). onCreateView and onRefresh both fetch page 1 and replace the list contents,
 * while onLoadMore fetches the next page and appends it. The list, its adapter and the last
 * clicked position p are static, so notif can update the counts of the item last opened through
 * onItemClick, which launches InfomationActivity for that item.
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

public class MagazineFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener {

	private View view;
    private XListView mListView;
    /**
     * Static and replaced by each onCreateView, so notif works on the list of the most recently
     * created fragment.
     */
    private static List<Information> mList;
    private static NewsAdapter adapter;
    private int page=1;
    private int pageSize=20;
    private static int p;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view=inflater.inflate(R.layout.news_fragment, null);
       mListView = (XListView) view.findViewById(R.id.listview);
       mList = new ArrayList<Information>();
       mList.clear();
       mListView.setOnItemClickListener(this);
       mListView.setPullRefreshEnable(true);
       mListView.setPullLoadEnable(true);
       // The footer stays hidden until a load-more returns a short or null page.
       mListView.setXListViewFooterGone();
       mListView.setXListViewListener(this);
       mListView.setRefreshTime(DateFormat.format("HH:mm",System.currentTimeMillis())+"");
       
       CustomProgressDialog.startProgressDialog(getActivity());
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize, 0, 0, 3, new OnResultListener() {
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				CustomProgressDialog.stopProgressDialog();
				if (isSuccess) {
					// On success obj is cast to a list; a null result leaves the list and adapter
					// untouched.
					List<Information> l = (List<Information>) obj;
					if(l != null){
					mList.clear();
					mList.addAll(l);
						// The adapter is created here, or on refresh if this first load did not set it.
						adapter = new NewsAdapter(YLApplication.getContext(), mList);
						mListView.setAdapter(adapter);
				}
				}
			}
		});
		return view;
	}
	
	/**
	 * Sets the comment and praise counts on the item at p, the position last clicked, then redraws
	 * the list. Call it only after onItemClick has set p and the adapter exists.
	 */
	public static void notif(int commCount, int zanCount){
		mList.get(p).setCommentCount(commCount);
		mList.get(p).setPraiseCount(zanCount);
		adapter.notifyDataSetChanged();
	}
/***
 * 下拉刷新   	
*/
	@Override
	public void onRefresh() {
		initData();
	}
	/***
	 * 重新加载数据
	 */
	private void initData(){
		// Back to page 1, so the next load-more asks for page 2.
		page = 1;
		mListView.setXListViewFooterGone();
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize, 0, 0, 3, new OnResultListener() {
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				mListView.stopRefresh();
				if (isSuccess) {
					List<Information> l = (List<Information>) obj;
					if(l != null){
					mList.clear();
					mList.addAll(l);
					// There is no adapter yet when the first load failed or returned null;
					// otherwise the existing adapter is told the list changed in place.
					if(mListView.getAdapter() == null){
						adapter = new NewsAdapter(YLApplication.getContext(), mList);
						mListView.setAdapter(adapter);
					}else{
						adapter.notifyDataSetChanged();
					}
					}
					// The toast and the new refresh time are posted to the UI thread.
					getActivity().runOnUiThread(new Runnable() {
                        @Override
                        	public void run() {
                            Toast.makeText(getActivity(), "刷新完成", 0).show();
                            mListView.setRefreshTime(DateFormat.format("HH:mm",System.currentTimeMillis())+"");
                          
                          }
                        });
				}
			}
		});
		
	}


/***
 * 上拉加载更多
 */
	@Override
	public void onLoadMore() {
		// Advanced before the request; a failed request undoes it, so if page 2 fails, page goes
		// back to 1 and the next pull asks for page 2 again.
		page++;
		new CollectUtil().getInfoList(Web.getgUserID(), page, pageSize, 0, 0, 3, new OnResultListener() {
			 
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				mListView.stopLoadMore();
				if (!isSuccess) {
					page--;
				}
				if (isSuccess) {
					 
					List<Information> l = (List<Information>) obj;
					if(l != null){
						mList.addAll(l);
						// A page smaller than pageSize, such as 7 of 20, is taken as the last one,
						// and the footer shows the no-more text.
						if(l.size()<pageSize){
							mListView.setXListViewFooterVis();
							mListView.setfootText("没有更多了");
							
						}
					}else{
						mListView.setXListViewFooterVis();
						mListView.setfootText("没有更多了");
					}
					
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// position 0 is the list header
		p=arg2-1;
		Information info = mList.get(arg2-1);
		System.out.println("-------------dian-----"+arg2);
		Bundle bundle = new Bundle();
		bundle.putInt("infoId", info.getInfoId());
		bundle.putInt("type", 3);
		
        ActivityJump.jumpActivity(getActivity(), InfomationActivity.class, bundle);
		
	}
}
