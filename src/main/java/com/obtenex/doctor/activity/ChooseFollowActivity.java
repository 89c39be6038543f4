/*
 * Lets a doctor pick a follow-up question for the patient given by the "userId" extra, then opens
 * SetFollowActivity with it. Loading is chained: run fetches the patient and posts message 99.
 * Case 99 builds a comma-separated disease id string and starts runnable, which fetches the
 * questions for those ids and posts message 100. Case 100 binds the adapter, and onItemClick reads
 * the tapped question from the same list. The progress dialog from onCreate is closed when the
 * patient request fails or when the question request returns.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.ChooseFollowAdapter;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.question.QuestionUtil;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

/**
 * 选择随访问题的界面
 */
public class ChooseFollowActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listv;// 问题列表
	private ChooseFollowAdapter mAdapter;// 问题列表adapter
	private List<Question> list;
	private LinearLayout back;

	private ImageView title_img;
	private TextView title_name, left_tv;

	/**
	 * Case 99 prepends ids to this string, so it must start empty to end with exactly one trailing
	 * comma.
	 */
	private String diease = "";
	private long userId;
	private PatientInfo xlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_follow);
		listv = (ListView) findViewById(R.id.listv);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		back = (LinearLayout) findViewById(R.id.back);
		title_img = (ImageView) findViewById(R.id.title_img);

		title_name.setText("选择随访");
		left_tv.setText("返回");
		left_tv.setVisibility(View.VISIBLE);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));

		back.setOnClickListener(this);
		listv.setOnItemClickListener(this);
		// 请求数据
		userId = getIntent().getExtras().getLong("userId");
		System.out.println("userId---" + userId);
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}

	/**
	 * 获取病种数据
	 */
	// 先获取个人患者信息，再取出病种，根据病种获取问题列表
	private Runnable run = new Runnable() {

		@Override
		public void run() {
			new UserInfoUtil().getPatientById(Web.getgUserID(), userId,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object data) {
							if (isSuccess) {
								xlist = (PatientInfo) data;
								Message msg = new Message();
								msg.what = 99;
								handler.sendMessage(msg);
							} else {
								// On failure the chain stops here and no question list is
								// requested.
								CustomProgressDialog.stopProgressDialog();
								// 弹出toast，提示加载失败
								Toast.makeText(ChooseFollowActivity.this, "加载失败",
										0).show();
							}
						}
					});
		}

	};

	private Handler handler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 99:
				// Only entries with extend type 2 contribute, and each mpId is prepended followed
				// by a comma. For example, ids 3 then 7 give "7,3,".
				for (int i = 0; i < xlist.getMedicinelist().size(); i++) {
					if (((DiseaseInfo) xlist.getMedicinelist().get(i)).getExtendType() == 2) {
						diease = ((DiseaseInfo) xlist.getMedicinelist().get(i)).getMpId() + ","
								+ diease;
					}
				}
				System.out.println("diease" + diease);
				// With no matching entry the disease parameter becomes "0"; otherwise the trailing
				// comma is cut, so "7,3," becomes "7,3".
				if (TextUtils.isEmpty(diease)) {
					diease = "0";
				} else {
					diease = diease.substring(0, diease.length() - 1);
				}

				// The id returned by the server replaces the extra's value before the question
				// request and the item click use it.
				userId = xlist.getUserId();
				new Thread(runnable).start();

				break;
			case 100:
				mAdapter = new ChooseFollowAdapter(ChooseFollowActivity.this,
						list);
				listv.setAdapter(mAdapter);
				break;

			default:
				break;
			}

		};
	};

	/**
	 * 根据病种去获取
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			new QuestionUtil().getQuestList(userId, diease,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object data) {
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								// list is set before message 100 is posted, so case 100 binds the
								// new questions.
								list = (List<Question>) data;
								handler.sendEmptyMessage(100);
							}
						}
					});
		}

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(ChooseFollowActivity.this,
				SetFollowActivity.class);
		intent.putExtra("type", 1);
		// The id is narrowed from long and put as an int, so the receiver must read it as an int
		// extra.
		intent.putExtra("userid", (int) userId);
		// Passing the Question as an extra requires it to be Serializable or Parcelable.
		intent.putExtra("Question", list.get(position));
		startActivity(intent);

	}

}
