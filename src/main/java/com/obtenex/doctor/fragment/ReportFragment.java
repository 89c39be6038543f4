/*
 * Shows one consultation report for the consultationId and createtime passed in the fragment
 * arguments. initView binds the text views, shows a progress dialog and starts a thread that calls
 * ConsultationUtil.getConsuReport. On success the callback stores the report in cfInfo and posts
 * SUCCESS to handler, whose handleMessage calls initData to fill the views.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.ConsultationReport;
import com.obtenex.doctor.consultation.ConsultationUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.web.util.OnResultListener;

public class ReportFragment extends Fragment {
	private View view;
	private TextView patient_info, time, dept, hospital, report;
	private ConsultationReport cfInfo;
	/**
	 * Message code that handler maps to initData.
	 */
	private static final int SUCCESS = 100;
	private int consultationId;
	private long createtime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_rf, null);
		Bundle bundle = getArguments();
		// The arguments must hold consultationId and createtime before the view is created.
		consultationId = bundle.getInt("consultationId");
		createtime=bundle.getLong("createtime");
		initView();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initView() {
		patient_info = (TextView) view.findViewById(R.id.patient_info);
		time = (TextView) view.findViewById(R.id.time);
		dept = (TextView) view.findViewById(R.id.dept);
		hospital = (TextView) view.findViewById(R.id.hospital);
		report = (TextView) view.findViewById(R.id.report);
		CustomProgressDialog.startProgressDialog(getActivity());
		new Thread(run).start();
	}

	Runnable run = new Runnable() {

		@Override
		public void run() {
			new ConsultationUtil().getConsuReport(consultationId, new OnResultListener() {

				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					// The dialog is dismissed on success and on failure alike. A failed request
					// leaves the views empty.
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						cfInfo = (ConsultationReport) obj;
						handler.sendEmptyMessage(SUCCESS);
					}
				}
			});

		}
	};
	/**
	 * A Handler built with no looper argument binds to the looper of the thread that constructs
	 * the fragment, and handleMessage runs there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case SUCCESS:
				initData();
				break;
			default:
				break;
			}
		};
	};

	private void initData() {
		// Joins username and type_desc with a comma, and is set when at least one of them is
		// non-null.
		if (cfInfo.getUsername() != null || cfInfo.getType_desc() != null) {
			patient_info.setText(cfInfo.getUsername() + "," + cfInfo.getType_desc());
		}
		if (cfInfo.getBirthday() != 0) {
			// The time line formats createtime from the arguments as yyyy-MM-dd, and only when the
			// report's birthday is nonzero.
			time.setText(DateUtil.showDate("yyyy-MM-dd", createtime));
		}
		dept.setText(cfInfo.getDeptname());
		hospital.setText(cfInfo.getHospitaname());
		report.setText(cfInfo.getReport());

	}
}
