/*
 * Screen that loads the disease categories into a horizontal strip and searches patients by name,
 * listing matches and opening a patient's details on tap. onCreate shows a progress dialog and
 * starts a thread running runnable2, whose getAllDisease callback closes the dialog and posts
 * message 99 so handler builds the strip adapter on the main thread. onSearch calls
 * getPatientByName and posts the result as message 100, which handler stores in list. onItemClick
 * indexes that same list, so taps act on the rows of the latest shown search.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AddTheDoctorAdapter;
import com.obtenex.doctor.adapter.HorizontalListViewAdapter;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.SearchInfo;
import com.obtenex.doctor.medicalre.MedicalRecordUtil;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.HorizontalListView;
import com.obtenex.doctor.view.SearchView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

/**
 * 添加患者
 */
public class AddTheDoctorAcitivity extends FragmentActivity implements
		View.OnClickListener, SearchView.SearchViewListener, AdapterView.OnItemClickListener {

	private SearchView searchView;
	private AddTheDoctorAdapter adapter;
	private ListView listview;
	private List<SearchInfo> list;
	private TextView left_tv, title_name;
	private LinearLayout back, tishi;
	private ImageView title_img;
	private FragmentManager fm;
	private FragmentTransaction trans;

	private HorizontalListView horizon_listview;
	private HorizontalListViewAdapter horizon_adapter;
	private List<DiseaseInfo> dlist;
	private TextView[] top_text;
	private int groupId;
	private int objectiveType;
	private int objectiveId;

	private int position = 0;
	private String diease;
	private String contion;
	private CustomProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addthedoc_fragment);
		horizon_listview = (HorizontalListView) findViewById(R.id.horizon_listview);

		title_name = (TextView) findViewById(R.id.title_name);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		back = (LinearLayout) findViewById(R.id.back);
		listview = (ListView) findViewById(R.id.lisview1);
		searchView = (SearchView) findViewById(R.id.main_search_layout);
		tishi=(LinearLayout) findViewById(R.id.tishi);

		searchView.setSearchViewListener(this);
		listview.setOnItemClickListener(this);
		title_name.setText("添加患者");
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		title_img.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);

		// The dialog is closed in the disease callback whether or not the call succeeds; on
		// failure no message is posted, so the strip simply stays empty.
		CustomProgressDialog.startProgressDialog(this);
		// 获取所有病种
		new Thread(runnable2).start();

	}

	// 获取所有病种
	private Runnable runnable2 = new Runnable() {

		@Override
		public void run() {
			new MedicalRecordUtil().getAllDisease(new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object data) {
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						// dlist is assigned before message 99 is posted, so case 99 reads the
						// freshly loaded list.
						dlist = (List<DiseaseInfo>) data;
						Message msg = new Message();
						msg.what = 99;
						handler.sendMessage(msg);
					}
				}

			});
			
		}
	};

	/**
	 * Created on the main thread with the activity, so messages run there and may touch views.
	 * Code 99 means the disease list is loaded; code 100 carries search results, stored in list.
	 */
	private Handler handler = new Handler() {
		// Overriding dispatchMessage routes every message through this switch instead of the usual
		// handleMessage path.
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 99:
				if (dlist != null) {
					horizon_adapter = new HorizontalListViewAdapter(
							AddTheDoctorAcitivity.this, dlist);
					horizon_listview.setAdapter(horizon_adapter);

				} else {
					Toast.makeText(AddTheDoctorAcitivity.this, "加载失败", 0).show();
				}
				break;
			case 100:
				list = (List<SearchInfo>) msg.obj;
				// A null or empty result hides the list and shows the tishi panel instead. For
				// example, a search with zero matches gives size 0 and takes the else branch, so
				// no rows remain to be tapped.
				if(list!=null && list.size()>=1){
					tishi.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				System.out.println("list" + list.size());
				adapter = new AddTheDoctorAdapter(
						AddTheDoctorAcitivity.this, list);
				listview.setAdapter(adapter);
				}else{
					tishi.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}

		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Typing alone sends no request; only a submitted search in onSearch queries the server.
	 */
	@Override
	public void onRefreshAutoComplete(String text) {
	}

	@Override
	public void onSearch(String text) {
		// Searches the patients by name; message 100 shows the result list.
		contion = text;
		new UserInfoUtil().getPatientByName(Web.getgUserID(), contion, new OnResultListener() {
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object data) {
				// The raw callback data travels as msg.obj, and posting it to handler moves the
				// list update onto the main thread.
				handler.obtainMessage(100, data).sendToTarget();
			}
		});
	}

	/***
	 * 点击搜索中的item 显示详细信息
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, InformationActivity.class);
		// position indexes the list from the most recent message 100, and the user id is put as a
		// Long under the key "userid".
		intent.putExtra("userid", Long.valueOf(list.get(position).getUserId()));
		startActivity(intent);
	}
}
