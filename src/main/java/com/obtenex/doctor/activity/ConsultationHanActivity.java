/*
 * Lets a doctor fill in three required texts for a consultation received through the intent and
 * either submit it or open its detail page. A confirmation dialog sits between validation and
 * action: its cancel id submits and its sure id opens the detail screen. Submission takes two
 * chained background calls. `run` sends the texts and gets back a group id, and `runnable` then
 * fetches that group and stores it in the local group table. On full success the activity returns
 * result code 100 carrying the consultation id, then closes.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.consultation.ConsultationUtil;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.group.GroupUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.PromptDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

/**
 * 会诊处理
 *
 */

public class ConsultationHanActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private ImageView back;
	private TextView left_tv;
	private TextView title_name;
	private EditText zhusu, pat_info, consu_need;
	private LinearLayout ll_consu;
	/**
	 * Consultation passed in by the caller; its id is sent on submit, and the whole object is
	 * forwarded to the detail screen.
	 */
	private ConsultationDoc cdInfo;
	private IDatabaseManager.IDBMGroup dbmgroup;
	/**
	 * Group id returned by the submit call; `run` sets it before it starts `runnable`, which reads
	 * it.
	 */
	private int Groupid;
	/**
	 * Created only in the ll_consu branch, so the cancel and sure branches depend on that branch
	 * having run first.
	 */
	private PromptDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consuhan);
		// The caller must supply extras holding a serializable ConsultationDoc under "info";
		// getExtras() throws here if no extras were attached.
		cdInfo = (ConsultationDoc) getIntent().getExtras().getSerializable(
				"info");
		initView();

	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		zhusu = (EditText) findViewById(R.id.zhusu);
		pat_info = (EditText) findViewById(R.id.pat_info);
		consu_need = (EditText) findViewById(R.id.consu_need);
		ll_consu = (LinearLayout) findViewById(R.id.ll_consu);

		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("会诊处理");

		left_tv.setOnClickListener(this);
		back.setOnClickListener(this);
		ll_consu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.ll_consu: // 提交

			// Checks the fields in screen order and stops at the first empty one, so only one
			// toast shows; for example, empty complaint and history texts report only the
			// complaint.
			if (TextUtils.isEmpty(zhusu.getText().toString())) {
				Toast.makeText(this, "主诉内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(pat_info.getText().toString())) {
				Toast.makeText(this, "病史资料不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(consu_need.getText().toString())) {
				Toast.makeText(this, "会诊需求不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		 // The activity is passed in twice; the dialog's cancel and sure ids are handled by the
		 // cases below.
		 pDialog = new PromptDialog(this,this,2);
		 pDialog.show();
			break;
		// Dismisses the dialog, shows the progress spinner and submits on a new thread; the
		// spinner is stopped in whichever callback ends the chain.
		case R.id.cancel:
			pDialog.dismiss();
			CustomProgressDialog.startProgressDialog(ConsultationHanActivity.this);
			new Thread(run).start();
			break;
		// Opens the detail screen with the same consultation under the "info" key, without
		// submitting.
		case R.id.sure:
			pDialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", cdInfo);
			ActivityJump.jumpActivity(ConsultationHanActivity.this,
					ConsultationDetailActivity.class, bundle);
			break;

		}
	}
	
	
/**
 * 会诊提交处理
 */
	Runnable run = new Runnable() {

		@Override
		public void run() {
			// Reads the three texts at the moment the thread runs, then sends them with the
			// current user and consultation ids.
			new ConsultationUtil().ConsuTreated(Web.getgUserID(),
					cdInfo.getConsultationid(), zhusu.getText()
							.toString(), pat_info.getText().toString(),
					consu_need.getText().toString(),
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess,
								int errorCode, Object obj) {
							if (isSuccess) {
								// On success the result object must be an Integer group id; the
								// second call is started only from here.
								Groupid = (Integer) obj;
								new Thread(runnable).start();
							} else {
								// The spinner stops here on failure; nothing else is shown and the
								// screen stays open.
								CustomProgressDialog.stopProgressDialog();
							}
						}
					});
		}
	};
	
	@SuppressWarnings("static-access")
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Opens the local group table before the network call, so the callback can insert into
			// it.
			dbmgroup = DatabaseManager.queryInterface(
					IDatabaseManager.IDBMGroup.class,
					IDatabaseManager.IDType.ID_GROUP_SHUJ);
			new GroupUtil().getGroupInfo(Web.getgUserID(),
					Groupid, new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess,
								int errorCode, Object obj) {
							// The spinner is stopped before the result is checked, so it closes on
							// failure as well; on failure nothing is saved and the screen stays
							// open.
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								System.out.println("chengg");
								GroupInfo groupinfo = (GroupInfo) obj;
								// Saves the fetched group locally before the success toast and
								// before the activity closes.
								dbmgroup.inser(groupinfo);
								Toast.makeText(
										ConsultationHanActivity.this,
											"会诊处理成功", Toast.LENGTH_SHORT)
										.show();
								 Intent intent = new Intent(ConsultationHanActivity.this, MainActivity.class);
								 intent.putExtra("ConsultationDoc", cdInfo.getConsultationid());
							     // Result code 100 with the consultation id under
							     // "ConsultationDoc" tells the caller which consultation was
							     // handled.
							     setResult(100, intent);
								finish();
							}
						}
					});
		}
	};

}
