/*
 * Lets the user pick a job title from a fixed list of three and returns it to the caller. The list
 * is built in onCreate and shown through Myadapter. A tap on a row ends the screen with the chosen
 * title.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class JobActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * 选择职称
	 */

	private ImageView back;
	private TextView left, title_name;
	private NoScrollListView listView;
	private Myadapter adapter;
	private List<DoctorInfo> list = new ArrayList<DoctorInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job);
		back = (ImageView) findViewById(R.id.title_img);
		left = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		listView = (NoScrollListView) findViewById(R.id.job_listview);
		back.setVisibility(View.VISIBLE);
		left.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		left.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// Builds three entries for indexes 0, 1 and 2, each with only its job title set.
		for (int i = 0; i < 3; i++) {
			DoctorInfo info = new DoctorInfo();
			if (i == 0) {
				info.setJobTitle("助理医师");
			}
			if (i == 1) {
				info.setJobTitle("主任医师");
			}
			if (i == 2) {
				info.setJobTitle("教授");
			}
			list.add(info);
		}

		adapter = new Myadapter(list);
		listView.setAdapter(adapter);

		left.setText("取消");
		title_name.setText("职称信息");

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Puts the title into the launching intent and returns it with result code 5, e.g. tapping
		// row 1 returns 主任医师. The caller must check for code 5 to read jobTitle.
		Intent data = getIntent();
		data.putExtra("jobTitle", list.get(arg2).getJobTitle());
		setResult(5, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		// The back icon and the cancel text do not close the screen; they only prompt the user to
		// choose a title.
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			Toast.makeText(JobActivity.this, "请选择以下职称", Toast.LENGTH_SHORT)
					.show();
			break;

		}
	}

	/**
	 * Adapter over the list it is given. getItem and getItemId both return the position, so rows
	 * are read from mList directly.
	 */
	class Myadapter extends BaseAdapter {

		private List<DoctorInfo> mList;

		public Myadapter(List<DoctorInfo> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh job_item row and writes the title into its doctor2 text.
			View view = LayoutInflater.from(JobActivity.this).inflate(
					R.layout.job_item, null);
			TextView tv = (TextView) view.findViewById(R.id.doctor2);
			tv.setText(mList.get(position).getJobTitle());
			return view;
		}

	}

}
