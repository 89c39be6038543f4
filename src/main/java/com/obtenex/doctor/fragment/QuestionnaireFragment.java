/*
 * Lists the questionnaires for a patient passed in the arguments under "list". Medicine entries
 * with extendType 2 give a comma-separated id string, or "0" if there are none. A background
 * request fetches the questionnaires for the patient's user id and that string, and the handler
 * either fills the list or shows the empty-data text. Tapping a row opens the history screen with
 * the patient and the chosen question.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.HistoryQuestionnaireActivity;
import com.obtenex.doctor.adapter.QuestionnaireAdapter;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.question.QuestionUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;

/**
 * 问卷
 */
public class QuestionnaireFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private ListView xlistview;
	private TextView wushuju;
	private QuestionnaireAdapter mAdapter;
	private List<Question> list;
	private PatientInfo xlist;
	/**
	 * Built from the patient's medicine list and sent with the request.
	 */
	private String diease = "";
	private long userid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.questionnaire_fragment, null);
		xlist = (PatientInfo) getArguments().getSerializable("list");

		xlistview = (ListView) view.findViewById(R.id.listView);

		wushuju = (TextView) view.findViewById(R.id.wushuju);

		System.out.println("xlist" + xlist.getMedicinelist().size());
		// Each match is prepended with a trailing comma. For mpIds 5 then 9 this gives "5," and
		// then "9,5,", so the ids end up in reverse order.
		for (int i = 0; i < xlist.getMedicinelist().size(); i++) {
			if (((DiseaseInfo) xlist.getMedicinelist().get(i)).getExtendType() == 2) {
				diease = ((DiseaseInfo) xlist.getMedicinelist().get(i)).getMpId() + ","
						+ diease;
			}
		}

		System.out.println("diease" + diease);
		// With no match the request is sent with "0"; otherwise the trailing comma is removed,
		// giving "9,5".
		if (TextUtils.isEmpty(diease)) {
			diease = "0";
		} else {
			diease = diease.substring(0, diease.length() - 1);
		}
		userid = xlist.getUserId();
		xlistview.setOnItemClickListener(this);

		// The dialog is stopped in the callback whether or not the request succeeds.
		CustomProgressDialog.startProgressDialog(getActivity());
		new Thread(runnable).start();

		return view;
	}

	/**
	 * 查询患者问卷列表
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			QuestionUtil cutil = new QuestionUtil();
			cutil.getQuestList(userid, diease,new OnResultListener() {
					public void onResult(boolean success, int errorTyp,Object result) {
						CustomProgressDialog.stopProgressDialog();
						if (success) {
							// Set before the message is sent, so the handler and onItemClick read
							// this list.
							list = (List<Question>) result;
							Message msg = new Message();
							msg.what = 100;
							handler.sendMessage(msg);
						}
					}
				});
		}
	};

	/**
	 * A null list changes nothing. An empty list shows the empty-data text and still sets an
	 * adapter with no rows.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (list != null) {
					if (list.size() < 1) {
						wushuju.setVisibility(View.VISIBLE);
					} else {
						wushuju.setVisibility(View.GONE);
					}
					mAdapter = new QuestionnaireAdapter(getActivity(), list);
					xlistview.setAdapter(mAdapter);
				}

				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(getActivity(),
				HistoryQuestionnaireActivity.class);
		intent.putExtra("xlist", xlist);
		// Uses the row position directly as the list index, since no header rows are added here.
		intent.putExtra("Question", list.get(arg2));
		startActivity(intent);
	}
}
