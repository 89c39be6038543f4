/*
 * Shows one medical record passed in by the caller: its creation date, its text and a grid of its
 * attached images, with the back icon and label closing the screen. Tapping an image hands every
 * attachment path plus the tapped position to ViewPagerActivity for full-screen paging.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AddImgAdapter;
import com.obtenex.doctor.bean.InfoFile;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.NoScrollGridView;
import com.obtenex.doctor.view.ViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历
 *
 */
public class AddMedicaRecordsActivity extends BaseTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private ImageView back;
	private TextView title_name;
	private TextView left_tv;
	private TextView time,right_tv;
	private LinearLayout ll_time;
	private NoScrollGridView gridview;
	private int mPosition = 0;
	private Dialog dialog;
	private String fileName;
	private String filePath;
	private long shij,cuur;
	private MedicalRecordDetail meInfo;
	private EditText report;
	private AddImgAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addtreatment);
		// The starting intent must carry a serializable MedicalRecordDetail under meInfo; without
		// extras or that key, initView fails when it reads from meInfo.
		meInfo = (MedicalRecordDetail) getIntent().getExtras().getSerializable("meInfo");
		initView();
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		time = (TextView) findViewById(R.id.time);
		right_tv = (TextView) findViewById(R.id.right_tv);
		report = (EditText) findViewById(R.id.report);
		ll_time = (LinearLayout) findViewById(R.id.ll_time);
		gridview = (NoScrollGridView) findViewById(R.id.imgs);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("病历详情");
		// A transparent selector removes the default highlight when an image cell is pressed.
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridview.setOnItemClickListener(this);
		time.setText(DateUtil.showDate("yyyy-MM-dd", meInfo.getCreateTime()));
		report.setText(meInfo.getContent());
		// The adapter and the click handler both read meInfo's file list, so grid positions line
		// up with the path array built on click.
		adapter = new AddImgAdapter(AddMedicaRecordsActivity.this,meInfo.getFileList());
		gridview.setAdapter(adapter);
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);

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
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(AddMedicaRecordsActivity.this, ViewPagerActivity.class);
		List<String> list = new ArrayList<String>();
		// Paths are collected in file-list order; with three files and the second one tapped,
		// key_url holds three paths and key_postion is 1.
		for (int i = 0; i < meInfo.getFileList().size(); i++) {
			list.add(((InfoFile) meInfo.getFileList().get(i)).getFilePath());
		}
		// Copying into a String array of exact size lets the paths go through putExtra as an
		// array.
		String[] url = new String[list.size()];
		list.toArray(url);
		intent.putExtra("key_url", url);
		intent.putExtra("key_postion", arg2);
		startActivity(intent);
	}

}
