/*
 * Shows a paged list of health information items with pull-to-refresh and load-more. Page 1 is
 * requested when the view is created and again on each refresh, which replaces the list. Load-more
 * asks for the next page and appends it. The list, the adapter and the last clicked index are
 * static, so the static notif can change the comment and praise counts of the item last opened and
 * redraw the list. Tapping a row opens the detail screen with the item's infoId and type 1.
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
 * 健康资讯列表
 */
public class NewsFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener {

	private View view;
	private XListView mListView;
	/**
	 * Static, so every instance and notif share it; it is replaced whenever the first page loads.
	 */
	private static NewsAdapter adapter;
	/**
	 * Pages are 1-based; page always holds the last page requested successfully.
	 */
	private int page = 1;
	private int pageSize = 20;
	private static List<Information> mList;
	/**
	 * Index in mList of the last clicked row, set in onItemClick and read by notif.
	 */
	private static int p ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.news_fragment, null);
		mListView = (XListView) view.findViewById(R.id.listview);

		// A fresh list replaces the static one each time the view is created.
		mList = new ArrayList<Information>();
		mList.clear();

		mListView.setOnItemClickListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);

		// The footer stays hidden until a short or empty page shows the "no more" text.
		mListView.setXListViewFooterGone();
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(DateFormat.format("HH:mm",System.currentTimeMillis())+"");

		// The dialog is stopped in the callback whether or not the request succeeds.
		CustomProgressDialog.startProgressDialog(getActivity());
		// First page. The adapter is created in this callback; refresh and load-more create it when
		// this list has none yet, and otherwise call notifyDataSetChanged on it.
		new CollectUtil().getInfoList(Web.getgUserID(), page,pageSize, 0, 0, 1, new OnResultListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onResult(boolean success, int errorTyp,Object result) {
				CustomProgressDialog.stopProgressDialog();
				if (success) {
					List<Information> l = (List<Information>) result;
					if (l != null) {
						mList.clear();
						mList.addAll(l);
						adapter = new NewsAdapter(YLApplication.getContext(), mList);
						mListView.setAdapter(adapter);
					}
				}

			}
		});

		return view;
	}

	@Override
	public void onRefresh() {
		initData();
	}

	private void initData() {
		// Resets to page 1 so the next load-more asks for page 2.
		page = 1;
		new CollectUtil().getInfoList(Web.getgUserID(), page,pageSize, 0, 0, 1, new OnResultListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onResult(boolean success, int errorTyp,Object result) {
				mListView.stopRefresh();
				if (success) {
					List<Information> l = (List<Information>) result;
					if (l != null) {
						mList.clear();
						mList.addAll(l);
						showList();
					}
					// The toast and the time label are posted to the UI thread.
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getActivity(), "刷新完成",0).show();
							mListView.setRefreshTime(DateFormat.format("HH:mm",System.currentTimeMillis())+"");
						}
					});

				}
			}
		});

	}

	/**
	 * Writes the new counts into the item at p and redraws; p must be an index that onItemClick
	 * set into the current mList.
	 */
	public static void notif(int commCount, int zanCount) {
		mList.get(p).setCommentCount(commCount);
		mList.get(p).setPraiseCount(zanCount);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request and decremented again on failure, so a failed page is asked
		// for again next time.
		page++;
		new CollectUtil().getInfoList(Web.getgUserID(), page,pageSize, 0, 0, 1, new OnResultListener() {

					@SuppressWarnings("unchecked")
					@Override
					public void onResult(boolean success, int errorTyp,Object result) {
						mListView.stopLoadMore();
						if (success) {
							List<Information> l = (List<Information>) result;
							if (l != null) {
								mList.addAll(l);
								// A short page, e.g. 13 items when 20 were asked for, means the
								// end of the data; a null result is treated the same way.
								if (l.size() < pageSize) {
									mListView.setXListViewFooterVis();
									mListView.setfootText("没有更多了");
								}
							} else {
								mListView.setXListViewFooterVis();
								mListView.setfootText("没有更多了");
							}
							showList();
						} else {
							page--;
						}

					}
				});

	}

	private void showList() {
		// Creates the adapter only if the list view has none yet; otherwise it redraws the shared
		// list.
		if (mListView.getAdapter() == null) {
			adapter = new NewsAdapter(YLApplication.getContext(), mList);
			mListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row positions are one higher than list indexes: position 1 maps to mList index 0.
		p = arg2-1;
		Information info = mList.get(arg2 - 1);
		System.out.println("-------------dian-----"+arg2);
		Bundle bundle = new Bundle();
		bundle.putInt("infoId", info.getInfoId());
		bundle.putInt("type", 1);
		ActivityJump.jumpActivity(getActivity(), InfomationActivity.class,bundle);
	}

}
