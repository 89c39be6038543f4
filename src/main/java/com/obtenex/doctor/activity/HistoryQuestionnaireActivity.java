/*
 * Lists one patient's past answers to one questionnaire, ten per page, and opens the results of a
 * chosen record. The patient and questionnaire come from the intent. mList is the single backing
 * list: initData resets page to 1 and replaces its contents, while onLoadMore advances page and
 * appends. Both pass mList to the adapter through setData. initData runs on every resume, and with
 * the refresh flag set it runs on pull-down.
 */
package com.obtenex.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.CollectionAdapter;
import com.obtenex.doctor.adapter.QuestionnaireRecordAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.Papers;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.question.QuestionUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuestionnaireActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener,
		CollectionAdapter.OnRightItemClickListener {

	/**
	 * Built once in onCreate over mList; later changes reach it only through setData.
	 */
	private QuestionnaireRecordAdapter mAdapter;
	private XListView mListView;
	private int page = 1;
	private int pageSize = 10;
	private PatientInfo xlist;
	/**
	 * Starts empty and is never reassigned, so the adapter and both callbacks always work on the
	 * same list.
	 */
	private List<Papers> mList = new ArrayList<Papers>();
	private Question ques;
	private TextView right_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historyquse);
		TextView des = (TextView) findViewById(R.id.des);
		TextView userName = (TextView) findViewById(R.id.userName);
		CircleImageView head = (CircleImageView) findViewById(R.id.child_image);
		TextView code = (TextView) findViewById(R.id.code);
		TextView title_name = (TextView) findViewById(R.id.title_name);
		ImageView title_img = (ImageView) findViewById(R.id.title_img);
		TextView left_tv = (TextView) findViewById(R.id.left_tv);
		// Both extras are required: ques supplies the paper id and description, and xlist supplies
		// the patient shown and queried.
		ques = (Question) this.getIntent().getExtras().getSerializable("Question");
		xlist = (PatientInfo) this.getIntent().getExtras().getSerializable("xlist");
		userName.setText(xlist.getUserName());
		YLApplication.imageLoader.displayImage(xlist.getHeadportrait(), head, YLApplication.options);
		code.setText(xlist.getUserId() + "");
		des.setText("问卷描述：" + ques.getPaperDesc());
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("问卷");
		findViewById(R.id.back).setOnClickListener(this);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		mListView = (XListView) findViewById(R.id.listview);
		mAdapter = new QuestionnaireRecordAdapter(this, mList);
		mAdapter.setOnRightItemClickListener(this);
		mListView.sethidefoot();
		mListView.setOnItemClickListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setAdapter(mAdapter);
		mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData(false);
	}

	/**
	 * isRef is true only for a pull-down refresh; it adds a toast and a new refresh time.
	 */
	private void initData(final boolean isRef) {
		// Resetting page means a refresh after several load-mores starts again at page 1.
		page = 1;
		new QuestionUtil().getQuestionnaireRecord((int) xlist.getUserId(), ques.getPaperId(), page, pageSize, new OnResultListener() {

			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				// The refresh indicator is stopped whether or not the request succeeds.
				mListView.stopRefresh();
				if (isSuccess) {
					List<Papers> list = (List<Papers>) obj;
					// An empty or null reply leaves the current rows in place instead of clearing
					// them.
					if (list != null && list.size() > 0) {
						mList.clear();
						mList.addAll(list);
						mAdapter.setData(mList);
					}
					if (isRef) {
						// The toast and refresh time are posted with runOnUiThread, so they run on
						// the main thread whichever thread delivers the callback.
						HistoryQuestionnaireActivity.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(getApplication(), "刷新完成", Toast.LENGTH_SHORT).show();
								mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
							}
						});

					}
				}
			}

		});

	}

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
	public void onRefresh() {
		initData(true);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the first pull-up asks for page 2.
		page++;
		new QuestionUtil().getQuestionnaireRecord((int) xlist.getUserId(), ques.getPaperId(), page, pageSize, new OnResultListener() {

			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				mListView.stopLoadMore();
				if (isSuccess) {
					List<Papers> l = (List<Papers>) obj;
					if (l != null) {
						mList.addAll(l);
						// A short page ends paging; a full page of 10 keeps further loading enabled.
						if (l.size() < pageSize) {
							mListView.setfootText("没有更多了");
							mListView.setPullLoadEnable(false);
						} else {
							mListView.setPullLoadEnable(true);
						}
					} else {
						// A null page ends paging the same way a short page does.
						mListView.setfootText("没有更多了");
						mListView.setPullLoadEnable(false);
					}
					// setData runs after every successful reply, even one that added nothing.
					mAdapter.setData(mList);
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// the list header takes position 0
		Papers p = (Papers) mAdapter.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PAPERS", p);
		// The record id is sent both inside the Papers object and as its own RECORDID extra for
		// QuestionnaireResultsActivity.
		bundle.putInt("RECORDID", p.getRecordId());
		 Intent intent = new Intent(HistoryQuestionnaireActivity.this,
		 QuestionnaireResultsActivity.class); intent.putExtras(bundle);
		 startActivity(intent);

	}

	@Override
	public void onRightItemClick(View v, int position) {
	}

}
