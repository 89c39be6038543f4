/*
 * Shows one patient's details and lets a doctor send a follow-up made of questionnaires,
 * measurements and a doctor's advice text. The patient arrives as a serializable "list" extra.
 * onCreate binds the views, shows the basic-information tab in main_fragment2, and posts message
 * 100 so the handler fills the header and enables the send button. Four tabs swap fragments in
 * that one container, and changeTop records which tab is shown. Sending reads static lists and
 * fields that the questionnaire, measurement and advice fragments expose, counts finished parts in
 * sum through jump, and onDestroy clears those statics.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.docotr.dcadvice.DoctorAdviceUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.AMeasuremenAdpter;
import com.obtenex.doctor.adapter.AQuestionnaireAdapter;
import com.obtenex.doctor.bean.MeasurementStr;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.fragment.AMeasurementFragment;
import com.obtenex.doctor.fragment.AQuestionnaireFragment;
import com.obtenex.doctor.fragment.BasicInformationFragment;
import com.obtenex.doctor.fragment.DoctorAdviceFrgament;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowUpActivity extends FragmentActivity implements View.OnClickListener{

	/**
	 * Tab labels indexed 0 to 3 in the same order as position and the tv1 to tv4 click cases.
	 */
	private TextView[] top_text;
	private BasicInformationFragment basicinformation;
	private AQuestionnaireFragment aquestionnaire;
	private AMeasurementFragment ameasurement;
	private DoctorAdviceFrgament doctoradvice;
	private FragmentManager fm;
	private FragmentTransaction trans;
	/**
	 * Index of the tab on screen, so onClick ignores a tap on the tab already shown.
	 */
	private int position = 0;
	
	private TextView yis_name,yis_iph,yis_id,sex,age,
	                 title_name,left_tv,
	                 height,weight,faqisuif,yis_goodAtContent,shenqingguanli;
	private ImageView title_img,img_tupian;
	private LinearLayout back;
	private CircleImageView head_portrait;
	/**
	 * Holds only userId for the basic-information fragment at first; message 100 replaces it with
	 * a bundle carrying the patient under "list", which the questionnaire tab then receives.
	 */
	private Bundle bundle;
	private PatientInfo list,patientinfo;
	private String content;
	private long stopTime;
	private int patientId,doctorId,userId;
	
	/**
	 * Paper ids of selected questions and dId values of selected measurements, appended each time
	 * the send button is tapped.
	 */
	private List<Integer> dstId,dstId2;
	
	/**
	 * Created during activity construction, so it runs on the main thread; message 100 copies
	 * patientinfo into the header views.
	 */
	private Handler handler = new Handler(){
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				yis_name.setText(patientinfo.getUserName());
				yis_iph.setText(patientinfo.getMobile()+"");
				yis_id.setText(patientinfo.getUserId()+"");
				if(patientinfo.getSex()==1){
					sex.setText("男");
				}else{
					sex.setText("女");
				}
				// The birthday is read as epoch milliseconds; if DateUtil.getAge throws, the age
				// field shows 0.
				Date date = new Date(patientinfo.getBirthday());
				int time = 0;
				try {
					time = DateUtil.getAge(date);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("time"+time);
				age.setText(time+"");
				System.out.println("height"+patientinfo.getBodyHeight());
				height.setText(patientinfo.getBodyHeight()+"");
				weight.setText(patientinfo.getBodyWeight()+"");
				bundle = new Bundle();
				bundle.putSerializable("list", patientinfo);
				patientId = (int)patientinfo.getUserId();
				// Sending becomes possible only here, once patientId has been set from the
				// patient.
				faqisuif.setClickable(true);
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Count of send parts reported done; jump closes the screen when it reaches 3, and a failed
	 * advice upload resets it to 0.
	 */
	private int sum = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow);
        yis_name = (TextView) findViewById(R.id.yis_name);
        yis_iph = (TextView) findViewById(R.id.yis_iph);
        yis_id = (TextView) findViewById(R.id.yis_id);
        sex = (TextView) findViewById(R.id.sex);
        age = (TextView) findViewById(R.id.age);
        height = (TextView) findViewById(R.id.height);
        weight = (TextView) findViewById(R.id.weight);
        img_tupian = (ImageView) findViewById(R.id.img_tupian);
        head_portrait = (CircleImageView) findViewById(R.id.head_portrait);
        // Assumes the launching intent has extras holding a PatientInfo under "list".
        list = (PatientInfo) this.getIntent().getExtras().getSerializable("list");
        
        
        title_name = (TextView) findViewById(R.id.title_name);
        title_img = (ImageView) findViewById(R.id.title_img);
        left_tv = (TextView) findViewById(R.id.left_tv);
        back = (LinearLayout) findViewById(R.id.back);
        faqisuif = (TextView) findViewById(R.id.faqisuif);
        faqisuif.setOnClickListener(this);
        
        
        top_text = new TextView[4];
        top_text[0] = (TextView) findViewById(R.id.tv1);
        top_text[1] = (TextView) findViewById(R.id.tv2);
        top_text[2] = (TextView) findViewById(R.id.tv3);
        top_text[3] = (TextView) findViewById(R.id.tv4);
        
        top_text[0].setOnClickListener(this);
        top_text[1].setOnClickListener(this);
        top_text[2].setOnClickListener(this);
        top_text[3].setOnClickListener(this);
        
        top_text[0].setText("基本信息");
        top_text[1].setText("问卷");
        top_text[2].setText("测量");
        top_text[3].setText("医嘱");
        
        userId = (int)list.getUserId();
        
        back.setOnClickListener(this);
        
        title_img.setVisibility(View.VISIBLE);
        left_tv.setText("返回");
        title_name.setText("患者信息");
        
        title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		
		fm = getSupportFragmentManager();
		trans = fm.beginTransaction();
		
		bundle = new Bundle();
		bundle.putInt("userId", userId);
		basicinformation = new BasicInformationFragment();
		basicinformation.setArguments(bundle);
		// replace keeps a single fragment in main_fragment2, which every later tab switch relies
		// on.
		trans.replace(R.id.main_fragment2, basicinformation);
		trans.commit();
		changeTop(0);
		
		
		doctorId = Web.getgUserID();
		dstId = new ArrayList<Integer>();
		dstId2 = new ArrayList<Integer>();
		// Stays disabled until the handler processes message 100, which runs after onCreate
		// returns because sendEmptyMessage only queues it.
		faqisuif.setClickable(false);
		patientinfo = list;
		handler.sendEmptyMessage(100);
	}

	public void changeTop(int position){
		for(int i=0;i<top_text.length;i++){
			if(i==position){
				top_text[i].setSelected(true);
				this.position = position;
			}else{
				top_text[i].setSelected(false);
			}
		}
	}
	@Override
	public void onClick(View v) {

		// A new transaction per click because a committed one can't be reused; clicks on send or
		// back leave it uncommitted.
		trans = fm.beginTransaction();
		switch (v.getId()) {
		
		case R.id.tv1:
			if (position != 0) {
				title_name.setText("基本信息");
				// Tab 0 reuses the fragment built in onCreate, while the other tabs build a new
				// fragment on every switch.
				trans.replace(R.id.main_fragment2, basicinformation);
				trans.commit();
				changeTop(0);
			}
			break;

		case R.id.tv2:
    		if (position != 1) {
    			title_name.setText("问卷");
    			aquestionnaire = new AQuestionnaireFragment();
				aquestionnaire.setArguments(bundle);
    			trans.replace(R.id.main_fragment2, aquestionnaire);
				trans.commit();
				changeTop(1);
			}
    		break;
    		
		case R.id.tv3:
    		if (position != 2) {
    			title_name.setText("测量");
    			ameasurement = new AMeasurementFragment();
    			trans.replace(R.id.main_fragment2, ameasurement);
				trans.commit();
				changeTop(2);
	    	}
	    	break;
			
		case R.id.tv4:
			if (position != 3) {
				title_name.setText("医嘱");
    			doctoradvice = new DoctorAdviceFrgament();
    			trans.replace(R.id.main_fragment2, doctoradvice);
				trans.commit();
				changeTop(3);
			}
			break;
			
		case R.id.faqisuif:
			// These lists, the stop time and the advice text are static state filled in by the tab
			// fragments, so they hold whatever was selected before this tap.
			List<Question> xlist = AQuestionnaireFragment.mlist;
			stopTime = DoctorAdviceFrgament.time;
			if(xlist.size()>0){
				for(int i=0;i<xlist.size();i++){
					dstId.add(xlist.get(i).getPaperId());
				}
			}
			List<MeasurementStr> list = AMeasurementFragment.xlist;
			if(list.size()>0){
				for(int i=0;i<list.size();i++){
					dstId2.add(list.get(i).getdId());
				}
			}
			
			content = DoctorAdviceFrgament.edit;
			
			// A toast is shown only when no question, no measurement and no advice text exist
			// together; any one of them lets sending go on.
			if(dstId.size()<1&&dstId2.size()<1&&TextUtils.isEmpty(content)){
				Toast.makeText(this, "随访内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				
				// Each empty id list and empty advice text counts one toward the three that jump
				// needs. Example: no questions, no measurements, advice typed gives sum 2, and the
				// successful advice upload brings it to 3.
				CustomProgressDialog.startProgressDialog(this);
				
				if(dstId.size()<=0){
					jump();
				}
				
				if(dstId2.size()<=0){
					jump();
				}
				if(!TextUtils.isEmpty(content)){
					new Thread(runnable4).start();
				}else{
					jump();
				}
			}
			break;
			
		case R.id.back:
			
			finish();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static fragment state and selection maps so the next follow-up screen starts
		// without this patient's choices, text or stop time.
		if(AQuestionnaireFragment.mlist!=null){
			AQuestionnaireFragment.mlist.clear();
		}
		if(AQuestionnaireAdapter.getIsSelected()!=null){
			AQuestionnaireAdapter.getIsSelected().clear();
		}
		
		if(AMeasurementFragment.xlist!=null){
			AMeasurementFragment.xlist.clear();
		}
		if(AMeasuremenAdpter.getIsSelected()!=null){
			AMeasuremenAdpter.getIsSelected().clear();
		}
		if(DoctorAdviceFrgament.editText1!=null){
			DoctorAdviceFrgament.editText1.setText("");
		}
		if(DoctorAdviceFrgament.time!=0){
			DoctorAdviceFrgament.time = 0;
		}
	}
	
	// Finishes the activity once all three parts of the follow-up have reported back
	private void jump(){
        sum++;
        if(sum==3){
        	Toast.makeText(FollowUpActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
        	CustomProgressDialog.stopProgressDialog();
        	FollowUpActivity.this.finish();
        }
	}
	
	/**
	 * Run on a new thread; uploads the advice with patientId, doctorId, content and stopTime, and
	 * only a successful result calls jump.
	 */
	private Runnable runnable4 = new Runnable() {
		
		@Override
		public void run() {
			System.out.println("content"+content);
			new DoctorAdviceUtil().addDoctorAdvice(patientId, doctorId, content, stopTime, new OnResultListener() {
				
				@Override
				public void onResult(boolean result, int error, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if(!result){
						Toast.makeText(FollowUpActivity.this, "医嘱发送失败", Toast.LENGTH_SHORT).show();
						// Resetting sum lets a later tap count its parts from zero.
						sum = 0;
						return;
					}
					jump();
				}
			});
		}
	};
}
