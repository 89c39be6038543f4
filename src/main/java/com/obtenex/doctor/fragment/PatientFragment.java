/*
 * Shows the details of one consultation whose id comes from the fragment arguments. A background
 * thread fetches the record, and on success the callback stores it and posts SUCCESS. The handler
 * then runs initData, which fills five text views. It works out the patient's age from the
 * birthday, the consultation date from the creation time plus a day count, and a label for the
 * status code.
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
import com.obtenex.doctor.bean.ConsultationPro;
import com.obtenex.doctor.consultation.ConsultationUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.Date;

/**
 * 病人信息
 */
public class PatientFragment extends Fragment {
	
	private View view;
	private static final int SUCCESS = 100;
	
	// 病人信息
	private TextView patient_info;
	// 会诊类型
	private TextView profession_type;
	// 会诊时间
	private TextView time;
	// 订单状态
	private TextView status;
	// 费用
	private TextView money;
	
	private int consultationId;
	
	private ConsultationPro cpInfo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_pf, null);
		// The arguments must exist; if the key is missing, getInt returns 0.
		consultationId = getArguments().getInt("consultationId");
		initView();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initView(){
		patient_info = (TextView) view.findViewById(R.id.patient_info);
		profession_type = (TextView) view.findViewById(R.id.profession_type);
		time = (TextView) view.findViewById(R.id.time);
		status = (TextView) view.findViewById(R.id.status);
		money = (TextView) view.findViewById(R.id.money);
		// The dialog is stopped in the callback whatever the result.
		CustomProgressDialog.startProgressDialog(getActivity());
		new Thread(runnable).start();
	}
	
	Runnable runnable = new Runnable() {	
		@Override
		public void run() {
			ConsultationUtil cutil = new ConsultationUtil();
			cutil.getConsultInfo(consultationId, new OnResultListener() {		
				@Override
				public void onResult(boolean success, int errorTyp,
						Object result) {
					CustomProgressDialog.stopProgressDialog();
					// On failure nothing is posted and the fields keep their layout text.
					if(success){
						cpInfo = (ConsultationPro) result;
						handler.sendEmptyMessage(SUCCESS);
					}
				}
			});
		}
	};
	
	/**
	 * Runs initData only after cpInfo was set, because the message is sent right after the
	 * assignment.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				initData();
				break;
			}
		}
	};

	
	
	private void initData() {
		// The birthday value is used as milliseconds since the epoch.
		Date da = new Date(cpInfo.getBirthday());
		
		// Stays 0 if getAge throws.
		int age =0;
		try {
			age = DateUtil.getAge(da);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Code 1 is shown as male; any other value as female.
		if(cpInfo.getSex() == 1){
			
			
			patient_info.setText(cpInfo.getUsername()+",男,"+age+"岁");
		}else{
			patient_info.setText(cpInfo.getUsername()+",女,"+age+"岁");
		}
		profession_type.setText(cpInfo.getExperttypedesc());
		if(cpInfo.getTime()==0){
			time.setText("该专家最近很忙,没有会诊时间");
		}else{
			// Days are turned into milliseconds: 3 days gives 3 × 86,400,000 = 259,200,000, which
			// is added to the creation time and shown as yyyy-MM-dd.
			long tm = cpInfo.getTime()*24*60*60*1000;
			time.setText(DateUtil.showDate("yyyy-MM-dd", cpInfo.getCreatetime()+tm));
		}
		
		// Codes 0 to 4 each set one label; any other code leaves the status text unchanged.
		if(cpInfo.getStatus()==0){
			status.setText("已取消");
		}
		if(cpInfo.getStatus()==1){
			status.setText("待付款");
		}
		if(cpInfo.getStatus()==2){
			status.setText("待处理");
		}
		if(cpInfo.getStatus()==3){
			status.setText("正在会诊");
		}
		if(cpInfo.getStatus()==4){
			status.setText("已完成");
		}
		// The cast drops the fraction, so 99.9 is shown as "99元".
		money.setText((int)cpInfo.getMoney()+"元");
	}

	

}
