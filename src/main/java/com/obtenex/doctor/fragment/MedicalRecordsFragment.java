/*
 * Shows a patient's profile in a header above a list of their medical records. onCreateView
 * inflates the list and a separate header layout, reads "userid" and the PatientInfo stored under
 * "list" from the arguments, and sends message 100. The handler fills the header, attaches it to
 * the XListView and only then starts the thread that fetches page 1. That callback stores the
 * result in xlist and posts message 99, which shows a toast, the empty-state text or a new
 * ArchivesAdapter. Pull-to-refresh repeats the same fetch, and tapping a record row opens
 * MedicalRecordslistActivity with that record.
 */
package com.obtenex.doctor.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.MedicalRecordslistActivity;
import com.obtenex.doctor.adapter.ArchivesAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.medicalre.MedicalRecordUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MedicalRecordsFragment extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener
{
	private View view1;

	private TextView yis_name, yis_iph, yis_id, sex, age, height, weight, yis_goodAtContent, wushuju;

	private ArchivesAdapter mAdapter;

	private int userId;

	private XListView xlistview;

	private List<MedicalRecordDetail> xlist;

	private PatientInfo patientinfo;

	private CircleImageView head_portrait;

	/**
	 * Nothing in this class changes page, so every fetch, including a refresh, asks for page 1.
	 */
	private int page = 1;
	private int pageSize = 10;
	
	private Runnable runnable = new Runnable()
	{
		@Override
		public void run()
		{

			MedicalRecordUtil medicalRecordUtil = new MedicalRecordUtil();
			medicalRecordUtil.getMedicalDetail(userId, page, pageSize, new OnResultListener()
			{

				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj)
				{
					CustomProgressDialog.stopProgressDialog();
					// Both the dialog and the refresh spinner stop on every outcome, but xlist is
					// only reassigned on success.
					xlistview.stopRefresh();
					if (isSuccess)
					{
						// A successful call can still return null here, which case 99 handles with
						// a toast.
						xlist = (List<MedicalRecordDetail>) obj;
						Message msg = new Message();
						msg.what = 99;
						handler.sendMessage(msg);
					}
				}
			});
		}
	};;;

	private Handler handler = new Handler()
	{
		@Override
		public void dispatchMessage(Message msg)
		{
			switch (msg.what)
			{
			// Runs once from onCreateView and fills the header from the patient passed in the
			// arguments.
			case 100:

				YLApplication.imageLoader.displayImage(patientinfo.getHeadportrait(), head_portrait, YLApplication.options);
				yis_name.setText(patientinfo.getUserName());
				yis_iph.setText(patientinfo.getMobile() + "");
				yis_id.setText(patientinfo.getUserId() + "");
				// Only the value 1 selects the first label; every other value, including 0,
				// selects the second.
				if (patientinfo.getSex()==1){
					sex.setText("男");
				}else{
					sex.setText("女");
				}				
				
				// getBirthday is read as epoch milliseconds.
				Date birthday = new Date(patientinfo.getBirthday());
				int Age = 0;
				try
				{
					// If getAge throws, the displayed age stays 0.
					Age = DateUtil.getAge(birthday);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				age.setText(Age + "");
				System.out.println("height"+patientinfo.getBodyHeight());
				height.setText(patientinfo.getBodyHeight() + "");
				weight.setText(patientinfo.getBodyWeight() + "");

				// The header is added before the adapter is set in case 99, an order that ListView
				// on older Android versions requires.
				xlistview.addHeaderView(view1);				

				// The record fetch starts only after the header is in place.
				new Thread(runnable).start();

				break;

			case 99:

				if (xlist==null){
					Toast.makeText(getActivity(), "病历加载失败", Toast.LENGTH_SHORT).show();
					
				}else{
				if (xlist.size() < 1)
				{
					wushuju.setVisibility(View.VISIBLE);
				} else
				{
					wushuju.setVisibility(View.GONE);
				}
				mAdapter = new ArchivesAdapter(getActivity(), xlist);
				xlistview.setAdapter(mAdapter);}
				break;
			}
		}
	};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		View view = inflater.inflate(R.layout.medicarecords_list, null);
		
		xlistview = (XListView) view.findViewById(R.id.xlistview);
		
		wushuju = (TextView) view.findViewById(R.id.wushuju);
		
		xlistview.setXListViewFooterGone();
		xlistview.setPullRefreshEnable(true);
		xlistview.setPullLoadEnable(true);
		xlistview.setXListViewListener(this);
		xlistview.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis())); 
		xlistview.setOnItemClickListener(this);
				
		view1 = inflater.inflate(R.layout.medicarecords_fragment, null);	
		
		yis_name = (TextView) view1.findViewById(R.id.yis_name);
		yis_iph = (TextView) view1.findViewById(R.id.yis_iph);
		yis_id = (TextView) view1.findViewById(R.id.yis_id);
		sex = (TextView) view1.findViewById(R.id.sex);
		age = (TextView) view1.findViewById(R.id.age);
		height = (TextView) view1.findViewById(R.id.height);
		weight = (TextView) view1.findViewById(R.id.weight);
		head_portrait = (CircleImageView) view1.findViewById(R.id.head_portrait);
		
		userId = getArguments().getInt("userid");	
		patientinfo = (PatientInfo) getArguments().getSerializable("list");
		handler.sendEmptyMessage(100);

		return view;
	}


	@Override
	public void onRefresh()
	{
		// Unlike the first load, a refresh shows no progress dialog.
		new Thread(runnable).start();
	}

	/**
	 * Load-more has no effect here, so pulling up leaves the list unchanged.
	 */
	@Override
	public void onLoadMore()
	{
	}

	/**
	 * Parses both numbers as yyyyMMdd dates and returns whole 365-day years between them. For
	 * example, 20000101 and 20100101 are 3653 days apart, and 3653 / 365 gives 10.
	 */
	public static int getGapCount(long beginTime, long _endTime)
	{
		// Only the begin value has its sign dropped before parsing; the end value is parsed as
		// given.
		String str1 = String.valueOf(Math.abs(beginTime));
		System.out.println("\n结束时间:");

		String str2 = String.valueOf(_endTime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date date1 = null;
		try
		{
			date1 = sdf.parse(str1);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		Date date2 = null;
		try
		{
			date2 = sdf.parse(str2);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		System.out.println("str1" + str1);
		cal1.setTime(date1);
		cal2.setTime(date2);
		// The division is done on long values before the double is formed, so any part of a day is
		// already dropped.
		final double dayCount = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 60 * 60 * 24);
		System.out.println("\n相差" + dayCount + "天");
		return (int) Math.floor(dayCount) / 365;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int arg, long id)
	{
		// the first two positions are header rows
		if (arg !=0 && arg !=1)
		{
			System.out.println("arg" + arg);
			Intent intent = new Intent(getActivity(), MedicalRecordslistActivity.class);
			// Header rows shift indexes by two, so position 2 reads xlist index 0.
			intent.putExtra("list", xlist.get(arg-2));
			startActivity(intent);
		}
	}

}
