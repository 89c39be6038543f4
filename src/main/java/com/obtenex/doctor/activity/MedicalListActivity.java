/*
 * Shows one of four patient views in the main_fragment2 container: medical records, questionnaire,
 * measurement or advice. Four tab labels sit above it. onCreate reads the patient id and
 * PatientInfo from the launching intent and packs them into one Bundle, which every fragment it
 * creates shares as arguments. It then shows the fragment chosen by the "type" extra. onClick
 * swaps fragments when another tab is tapped, and changeTop keeps the selected label and the
 * position field in step, so tapping the current tab does nothing.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.fragment.AdviceFragment;
import com.obtenex.doctor.fragment.MeasurementFragment;
import com.obtenex.doctor.fragment.MedicalRecordsFragment;
import com.obtenex.doctor.fragment.QuestionnaireFragment;

public class MedicalListActivity extends FragmentActivity implements View.OnClickListener{
	/**
	 * Labels indexed 0 to 3, in the same order as the type values and position: records,
	 * questionnaire, measurement, advice.
	 */
	private TextView[] top_text;
	/**
	 * Index of the fragment now shown. onClick compares against it so it never replaces a fragment
	 * with a new copy of itself.
	 */
	private int position = 0;
    private int userId;
    private TextView title_name;
    private PatientInfo list;
    private Bundle bundle;
    private FragmentManager fm;
    private FragmentTransaction trans;
    private MedicalRecordsFragment medicalrecords;
    private QuestionnaireFragment questionnaire;
    private MeasurementFragment measurement;
    private AdviceFragment advice;
    private int type;
    private LinearLayout back;
    private ImageView title_img;
    private TextView left_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicallist);
		top_text = new TextView[4];
		top_text[0]=(TextView)findViewById(R.id.tv1);
		top_text[1]=(TextView)findViewById(R.id.tv2);
		top_text[2]=(TextView)findViewById(R.id.tv3);
		top_text[3]=(TextView)findViewById(R.id.tv4);
		title_name = (TextView)findViewById(R.id.title_name);
		title_img = (ImageView)findViewById(R.id.title_img);
		left_tv = (TextView)findViewById(R.id.left_tv);
		back = (LinearLayout)findViewById(R.id.back);

		top_text[0].setOnClickListener(this);
		top_text[1].setOnClickListener(this);
		top_text[2].setOnClickListener(this);
		top_text[3].setOnClickListener(this);
		top_text[0].setText("病历");
		top_text[1].setText("问卷");
		top_text[2].setText("测量");
		top_text[3].setText("医嘱");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		// The id arrives as a long and is narrowed to int before it is passed on to the fragments
		// under the same key.
		userId = (int)getIntent().getExtras().getLong("userid");
		list = (PatientInfo)getIntent().getExtras().getSerializable("list");
		bundle = new Bundle();
        bundle.putInt("userid", userId);
        bundle.putSerializable("list", list);
        
		back.setOnClickListener(this);
		fm = getSupportFragmentManager();
		trans = fm.beginTransaction();
		// Type 3 maps to tab index 3, and so on down to 0. Any other value, including the default
		// 100 when the extra is absent, adds no fragment and leaves position at 0. Example: type 2
		// puts a MeasurementFragment in the container and selects tv3.
		type = getIntent().getIntExtra("type", 100);
		if(type ==3){//医嘱
			title_name.setText("医嘱");
			advice = new AdviceFragment();
			advice.setArguments(bundle);
			trans.replace(R.id.main_fragment2, advice);
			changeTop(3);
		}else if(type == 2){//测量
			title_name.setText("测量");
			measurement = new MeasurementFragment();
			measurement.setArguments(bundle);
			trans.replace(R.id.main_fragment2, measurement);
			changeTop(2);
		}else if(type == 1){//问卷
			title_name.setText("问卷");
			questionnaire = new QuestionnaireFragment();
			questionnaire.setArguments(bundle);
			trans.replace(R.id.main_fragment2, questionnaire);
			changeTop(1);
		}else if(type == 0){//病历
			title_name.setText("病历");
			medicalrecords = new MedicalRecordsFragment();
			medicalrecords.setArguments(bundle);
			trans.replace(R.id.main_fragment2, medicalrecords);
			changeTop(0);
		}
		trans.commit();
	}

	/**
	 * Marks only label i as selected and stores i as position. An i outside 0 to 3 clears every
	 * label and leaves position unchanged.
	 */
	public void changeTop(int i){
		for(int j= 0;j<top_text.length;j++){
			if(j==i){
				top_text[j].setSelected(true);
				position = i;
			}else{
				top_text[j].setSelected(false);
			}
		}
	}

	@Override
	public void onClick(View arg0) {
		// A new transaction is begun on every click because a FragmentTransaction can be committed
		// only once, and the one from onCreate is already spent.
		trans = fm.beginTransaction();
		switch(arg0.getId()){
		case R.id.tv1://病历
			// Each tab repeats the same steps: a new fragment instance with the same shared
			// bundle, replace, commit, then changeTop so position matches what is shown.
			if(position!= 0){
				title_name.setText("病历");
				medicalrecords = new MedicalRecordsFragment();
				medicalrecords.setArguments(bundle);
				trans.replace(R.id.main_fragment2, medicalrecords);
				trans.commit();
				changeTop(0);
			}
			break;
		case R.id.tv2://问卷
			if(position!= 1){
				title_name.setText("问卷");
				questionnaire = new QuestionnaireFragment();
				questionnaire.setArguments(bundle);
				trans.replace(R.id.main_fragment2, questionnaire);
				trans.commit();
				changeTop(1);
			}
			break;
		case R.id.tv3://测量
			if(position!=2){
				title_name.setText("测量");
				measurement = new MeasurementFragment();
				measurement.setArguments(bundle);
				trans.replace(R.id.main_fragment2, measurement);
				trans.commit();
				changeTop(2);
			}
			break;
		case R.id.tv4://医嘱
			if(position!=3){
				title_name.setText("医嘱");
				advice = new AdviceFragment();
				advice.setArguments(bundle);
				trans.replace(R.id.main_fragment2, advice);
				trans.commit();
				changeTop(3);
			}
			break;
		case R.id.back:
			finish();
			break;
			default:
				break;
		}
	}

}
