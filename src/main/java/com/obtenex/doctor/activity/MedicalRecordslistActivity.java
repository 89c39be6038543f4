/*
 * Shows one medical record's details: its text content and a list of its attached files. The
 * record arrives as a serializable MedicalRecordDetail under "list". Only files whose
 * getFileType() is 0 are copied into xlist for RecordslistAdapter, so files of other types are not
 * listed.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.RecordslistAdapter;
import com.obtenex.doctor.bean.InfoFile;
import com.obtenex.doctor.bean.MedicalRecordDetail;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordslistActivity extends BaseTitleActivity implements View.OnClickListener{
	private ListView listview;
	private ImageView  title_img;
    private TextView  left_tv,title_name,right_tv;
    private TextView  textv;
    private LinearLayout back;
    private MedicalRecordDetail list;
    private List<InfoFile> xlist;
    private RecordslistAdapter madapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recordslist);
		title_name = (TextView)findViewById(R.id.title_name);
		title_img = (ImageView)findViewById(R.id.title_img);
		left_tv = (TextView)findViewById(R.id.left_tv);
		back = (LinearLayout)findViewById(R.id.back);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		title_name.setText("病历详情");
		textv = (TextView)findViewById(R.id.textv);
		listview = (ListView)findViewById(R.id.listv);
		list = (MedicalRecordDetail)getIntent().getExtras().getSerializable("list");
		xlist = new ArrayList<InfoFile>();
		// getFileList() is called again on every pass. A record with an empty file list shows its
		// text above an empty list.
		for(int i=0;i<list.getFileList().size();i++){
			if(list.getFileList().get(i).getFileType() == 0){
				xlist.add(list.getFileList().get(i));
			}
		}
		textv.setText(list.getContent());
		madapter = new RecordslistAdapter(this,xlist);
		listview.setAdapter(madapter);
	}
	 /**
	  * Only the back area is given this listener, so every click here means leaving the screen.
	  */
	 @Override
		public void onClick(View arg0) {
		    finish();
		}

}
