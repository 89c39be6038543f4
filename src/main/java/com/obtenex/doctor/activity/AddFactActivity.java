/*
 * Lists doctors a user can ask for assisted diagnosis or consultation. A horizontal strip of all
 * diseases loads on start, and a search in the search view queries doctors by the typed text. Each
 * network call runs on its own Thread, shows the shared progress dialog, and posts message 99 or
 * 100 to the handler, which rebuilds the matching adapter. Tapping a doctor in the result list
 * opens DoctorInfoActivity for that doctor.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AddFactAdapter;
import com.obtenex.doctor.adapter.HorizontalListViewAdapter;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.SearchInfo;
import com.obtenex.doctor.medicalre.MedicalRecordUtil;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.HorizontalListView;
import com.obtenex.doctor.view.SearchView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请助诊会诊，医生搜索列表
 *
 */
public class AddFactActivity extends FragmentActivity implements View.OnClickListener,SearchView.SearchViewListener,AdapterView.OnItemClickListener{
	private ImageView back;
	private TextView left_tv,title_name;
	private HorizontalListView horizon_listview;
	/**
	 * Holds the latest search result and is read by onItemClick, so its order must match the
	 * adapter built from it.
	 */
	private List<SearchInfo> mList = new ArrayList<SearchInfo>();
	private List<DiseaseInfo> dlist = new ArrayList<DiseaseInfo>();
	private AddFactAdapter adapter;
	private HorizontalListViewAdapter hAdapter;
	/**
	 * contion carries the search text from onSearch to the run thread.
	 */
	private String contion,diease;
	private ListView listview;
	private SearchView searchView;
	private TextView query_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfact);
		initView();
	}
	private void initView() {
		horizon_listview = (HorizontalListView) findViewById(R.id.horizon_listview);
		back = (ImageView) findViewById(R.id.title_img);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		listview = (ListView) findViewById(R.id.lisview1);
		searchView = (SearchView) findViewById(R.id.main_search_layout);
		query_text = (TextView) findViewById(R.id.query_text);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.back_color));
		title_name.setText("申请助诊会诊医生");
		title_name.setPadding(30, 0, 0, 0);
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		searchView.setSearchViewListener(this);
		listview.setOnItemClickListener(this);
		CustomProgressDialog.startProgressDialog(this);
		new Thread(disease_run).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 加载全部疾病，完成后刷新横向列表
	 */
	Runnable disease_run = new Runnable() {
		@Override
		public void run() {
			new MedicalRecordUtil().getAllDisease(new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						List<DiseaseInfo> list = (List<DiseaseInfo>) obj;
						// An empty or null disease list leaves the previous dlist in place and
						// message 99 is still sent; a failed call sends no message, so the strip
						// stays as it was.
						if (list != null && list.size() > 0) {
							dlist.clear();
							dlist.addAll(list);
						}
						handler.sendEmptyMessage(99);
					}
				}
			});	
		}
	};
	
	Runnable run = new Runnable() {
		@Override
		public void run() {
			// Searches the doctors by the typed text; message 100 shows the result list.
			new UserInfoUtil().getDoctorByDisease(Web.getgUserID(), contion, new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					// A failed or empty search becomes a fresh empty list rather than null, so
					// message 100 and onItemClick can rely on mList being non-null.
					mList = isSuccess && obj != null ? (List<SearchInfo>) obj : new ArrayList<SearchInfo>();
					handler.sendEmptyMessage(100);
				}
			});
		}
	};
	/**
	 * Created without a looper, the handler binds to the thread that constructs the activity, so
	 * the views are updated there rather than on the worker threads.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 99://疾病查询
				if (dlist ==  null) {
					Toast.makeText(AddFactActivity.this, "加载失败", 0).show();
				}else{				
					hAdapter = new HorizontalListViewAdapter(AddFactActivity.this, dlist);
					horizon_listview.setAdapter(hAdapter);
				}
				break;
			case 100://同疾病，根据关键字查找
				if (mList != null && mList.size() >= 1) {
					query_text.setVisibility(View.GONE);
				}else{
					query_text.setVisibility(View.VISIBLE);
				}
				System.out.println("---------list"+mList.size());
				// A new adapter is built for every search instead of updating the old one, so the
				// list shows the current mList object.
				adapter = new AddFactAdapter(AddFactActivity.this, mList);
				listview.setAdapter(adapter);
				break;
			}
		};
		
	};
	@Override
	public void onRefreshAutoComplete(String text) {
		
	}
	@Override
	public void onSearch(String text) {
		contion = text;
		// Each search starts a new thread and nothing cancels an earlier one, so results overwrite
		// mList in the order they arrive.
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		SearchInfo info = mList.get(arg2);
		Bundle bundle = new Bundle();
		// The long user id is cast to int, so ids beyond the int range wrap; type is fixed at 1
		// for this screen.
		bundle.putInt("userId", (int)info.getUserId());
		bundle.putInt("type", 1);
		ActivityJump.jumpActivity(this, DoctorInfoActivity.class,bundle);
	}
	
	
	
}
