/*
 * Shows a follow-up plan for one patient: mode 1 lets the doctor fill in orders, start date,
 * interval, repeat count and time of day and then send a new plan; mode 2 loads an existing plan
 * and shows it read-only. Network calls run on plain threads through the FollowUtil runnables
 * below, and each callback stops the progress dialog that was started before the thread. Loaded
 * details reach the UI by a SUCCESS message to the handler, which calls initData. The date pickers
 * share cftian and suitian to recompute the end date whenever the start date, interval or repeat
 * count changes.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.DayInfo;
import com.obtenex.doctor.bean.FollowDetail;
import com.obtenex.doctor.bean.FollowInfo;
import com.obtenex.doctor.bean.Question;
import com.obtenex.doctor.follow.FollowUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.MyDateTimePickerDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetFollowActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private ImageView back;
	private TextView left_tv, title_name, right_tv;

	private TextView sf_name, start_time, end_time, specific_time, faqi_suif,
			interval, number;
	private EditText yizu_context;
	private RelativeLayout yulang_lay;
	private ImageView tianjia;
	private Question question;
	private int userid;
	// 1: create a new follow-up, 2: view an existing one
	private int type;

	/**
	 * Plan id read from the intent in mode 2 and used by detail_run to load that plan.
	 */
	private int careid;
	/**
	 * Stays null until detail_run succeeds, so the records button ignores taps before then.
	 */
	private FollowDetail fdInfo;
	/**
	 * UTF-8 bytes of the orders text, used only for the length limit when sending.
	 */
	private byte[] byds;
	private int paperId;
	/**
	 * Number of visits the plan covers: the repeat count plus one, or 1 for "不重复".
	 */
	private int cftian;
	/**
	 * Days between visits, or 0 for "无间隔".
	 */
	private int suitian;
	/**
	 * Chosen time of day as zero-padded "HH:mm"; null until the add-time picker is used, and the
	 * send step then defaults it to "12:00".
	 */
	private String tTime;
	/**
	 * Loads the plan for careid off the main thread. On failure only the dialog is stopped, so the
	 * fields keep their layout defaults.
	 */
	Runnable detail_run = new Runnable() {

		@Override
		public void run() {
			new FollowUtil().getFollowDetail(Web.getgUserID(), careid,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								fdInfo = (FollowDetail) obj;
								handler.sendEmptyMessage(SUCCESS);
							}
						}
					});
		}
	};
	private static final int SUCCESS = 100;
	/**
	 * Created on the activity's thread, so initData runs there even though the detail callback may
	 * arrive on the worker thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				initData();
				break;
			}
		}

	};
	/**
	 * Built in the send branch of onClick before the sending thread starts, which reads it from
	 * here.
	 */
	private FollowInfo info;
	/**
	 * Sends info; on success it shows a toast and closes the screen, otherwise it shows the
	 * callback's object as the message, which must be a String.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			new FollowUtil().sendFollow(info, new OnResultListener() {

				@Override
				public void onResult(boolean isSuccess, int errorCode,
						Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						Toast.makeText(SetFollowActivity.this, "发起成功",
								Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(SetFollowActivity.this, (String) obj,
								Toast.LENGTH_SHORT).show();
					}
				}
			});

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_setfollow);
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		right_tv = (TextView) findViewById(R.id.right_tv);

		sf_name = (TextView) findViewById(R.id.sf_name);
		yizu_context = (EditText) findViewById(R.id.yizu_context);

		start_time = (TextView) findViewById(R.id.start_time);
		end_time = (TextView) findViewById(R.id.end_time);
		specific_time = (TextView) findViewById(R.id.specific_time);
		faqi_suif = (TextView) findViewById(R.id.faqi_suif);

		interval = (TextView) findViewById(R.id.interval);
		number = (TextView) findViewById(R.id.number);
		tianjia = (ImageView) findViewById(R.id.tianjia);

		yulang_lay = (RelativeLayout) findViewById(R.id.yulang_lay);

		left_tv.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("随访详情");
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		yulang_lay.setOnClickListener(this);

		// getExtras() must not be null; any type other than 1 or 2 leaves the screen with only the
		// back and preview actions.
		type = getIntent().getExtras().getInt("type");

		if (type == 1) {
			userid = getIntent().getExtras().getInt("userid");
			question = (Question) getIntent().getExtras().getSerializable(
					"Question");

			// Only mode 1 wires the editing controls, so in mode 2 the date, interval and count
			// fields cannot be changed.
			faqi_suif.setOnClickListener(this);

			start_time.setOnClickListener(this);
			end_time.setOnClickListener(this);
			tianjia.setOnClickListener(this);
			interval.setOnClickListener(this);
			number.setOnClickListener(this);

			// Start and end both default to today, which matches the end date used when the
			// interval is 0.
			start_time.setText(DateUtil.showDate("yyyy-MM-dd", new Date()
					.getTime()));
			end_time.setText(DateUtil.showDate("yyyy-MM-dd", new Date()
					.getTime()));
		} else if (type == 2) {
			careid = getIntent().getExtras().getInt("careid");
			paperId = getIntent().getExtras().getInt("paperId");
			right_tv.setText("随访情况");
			faqi_suif.setVisibility(View.GONE);
			// Mode 2 hides the send and add-time controls and loads the saved plan instead.
			tianjia.setVisibility(View.GONE);
			right_tv.setOnClickListener(this);
			CustomProgressDialog.startProgressDialog(SetFollowActivity.this);
			new Thread(detail_run).start();
		}

	}

	/**
	 * Fills the read-only view from fdInfo. The end date is the start plus timespace days times
	 * (frequency + 1), or times 1 when frequency is 0, or the start itself when timespace is 0.
	 * Example: timespace 7, frequency 2 gives start + 7 × 3 = 21 days. The 24L keeps the
	 * millisecond product in long arithmetic.
	 */
	private void initData() {
		yizu_context.setFocusable(false);
		yizu_context.setClickable(false);
		yizu_context.setText(fdInfo.getEnjoin());
		start_time.setText(DateUtil.showDate("yyyy-MM-dd",
				fdInfo.getStarttime()));
		if (fdInfo.getTimespace() == 0) {
			interval.setText("无间隔");
		} else {
			interval.setText(new StringBuilder().append(fdInfo.getTimespace())
					.toString());
		}
		if (fdInfo.getFrequency() == 0) {
			number.setText("不重复");
		} else {
			number.setText(new StringBuilder().append(fdInfo.getFrequency())
					.toString());
		}
		if (fdInfo.getTimespace() == 0) {
			end_time.setText(DateUtil.showDate("yyyy-MM-dd",
					fdInfo.getStarttime()));
		} else {
			if (fdInfo.getFrequency() == 0) {
				long tm = fdInfo.getStarttime() + fdInfo.getTimespace()
						* 24L * 60 * 60 * 1000;
				end_time.setText(DateUtil.showDate("yyyy-MM-dd", tm));
			} else {
				long tm = fdInfo.getStarttime() + fdInfo.getTimespace()
						* 24L * 60 * 60 * 1000
						* (fdInfo.getFrequency() + 1);
				end_time.setText(DateUtil.showDate("yyyy-MM-dd", tm));
			}
		}

		// Only the first day entry's time is shown. Hours up to 12 get the 上午 label and later
		// hours 下午 with the 24-hour value kept, so 14:30 shows "下午14点30". Minutes appear only when
		// above zero.
		if (fdInfo.getDayList().size() > 0) {
			System.out.println("-------------时间---1-----"
					+ fdInfo.getDayList().get(0).getTime());
			int hour = Integer.parseInt(DateUtil.getHour(fdInfo.getDayList()
					.get(0).getTime() / 1000));
			int Minute = Integer.parseInt(DateUtil.getMinute(fdInfo
					.getDayList().get(0).getTime() / 1000));
			if (hour <= 12) {
				if (Minute > 0) {
					specific_time
							.setText("上午" + hour + "点" + (Minute));
				} else {
					specific_time.setText("上午" + (hour) + "点");
				}
			} else {
				if (Minute > 0) {
					specific_time.setText("下午" + (hour) + "点"
							+ (Minute));
				} else {

					specific_time.setText("下午" + (hour) + "点");
				}
			}
		} else {
			specific_time.setText("");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		// Opens the patient's follow-up records, passing the user id from the loaded plan.
		case R.id.right_tv:
			if (fdInfo == null) {
				break;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("userId", fdInfo.getUserid());
			ActivityJump.jumpActivity(SetFollowActivity.this,
					FollowUpRecordsActivity.class, bundle);
			break;
		case R.id.yulang_lay:
			Intent intent = new Intent(SetFollowActivity.this,
					PreviewActivity.class);
			// In mode 1 the paper id comes from the passed Question; in mode 2 from the intent
			// extra.
			if (type == 1) {
				intent.putExtra("paperId", question.getPaperId());
			} else {
				intent.putExtra("paperId", paperId);
			}
			startActivity(intent);
			break;
		case R.id.start_time:
			MyDateTimePickerDialog kssj = new MyDateTimePickerDialog(
					SetFollowActivity.this,
					new MyDateTimePickerDialog.OnDateTimeSetListener() {

						@Override
						public void onDateTimeSet(int year, int month, int day,
								int hour, int min) {

							// The date is written without zero padding, such as "2024-3-5", and is
							// parsed back by birthdayToLong below and when sending.
							start_time.setText(new StringBuilder()
									.append(year).append("-").append(month)
									.append("-").append(day));
							if (number.getText().toString().equals("不重复")) {
								cftian = 1;
							} else {
								cftian = Integer.parseInt(number.getText()
										.toString()) + 1;
							}
							if (interval.getText().toString().equals("无间隔")) {
								suitian = 0;
							} else {
								suitian = Integer.parseInt(interval.getText()
										.toString());
							}
							// End = start + cftian × suitian days. With count "2" and interval
							// "7", cftian is 3 and the end is 21 days later, the same rule
							// initData uses. When the interval is 0 the end date is left as it
							// was. The same steps are repeated in the interval and count pickers
							// and must be kept in step.
							if (suitian != 0) {
								end_time.setText(DateUtil.showDate(
										"yyyy-MM-dd", DateUtil
												.birthdayToLong(start_time
														.getText().toString())
												+ cftian * suitian * 24L * 60
												* 60 * 1000));
							}
						}
					}, 3, 0);
			kssj.show();
			break;
		case R.id.interval:
			MyDateTimePickerDialog jgsj = new MyDateTimePickerDialog(
					SetFollowActivity.this,
					new MyDateTimePickerDialog.OnDateTimeSetListener() {

						@Override
						public void onDateTimeSet(int year, int month, int day,
								int hour, int min) {

							// The picker's min value is taken as the interval in days, and 0 means
							// no interval.
							if (min == 0) {
								interval.setText("无间隔");
							} else {
								interval.setText(min + "");
							}
							if (number.getText().toString().equals("不重复")) {
								cftian = 1;
							} else {
								cftian = Integer.parseInt(number.getText()
										.toString()) + 1;
							}
							if (interval.getText().toString().equals("无间隔")) {
								suitian = 0;
							} else {
								suitian = Integer.parseInt(interval.getText()
										.toString());
							}
							if (suitian != 0) {
								end_time.setText(DateUtil.showDate(
										"yyyy-MM-dd", DateUtil
												.birthdayToLong(start_time
														.getText().toString())
												+ cftian * suitian * 24L * 60
												* 60 * 1000));
							}

						}
					}, 5, 0);
			jgsj.show();
			break;
		case R.id.number:
			// This local hides the number field, so the callback reaches the field through
			// SetFollowActivity.this.
			MyDateTimePickerDialog number = new MyDateTimePickerDialog(
					SetFollowActivity.this,
					new MyDateTimePickerDialog.OnDateTimeSetListener() {
						@Override
						public void onDateTimeSet(int year, int month, int day,
								int hour, int min) {

							// The picker's min value is taken as the repeat count, and 0 means no
							// repeat.
							if (min == 0) {
								SetFollowActivity.this.number.setText("不重复");
							} else {
								SetFollowActivity.this.number.setText("" + min);
							}

							if (SetFollowActivity.this.number.getText()
									.toString().equals("不重复")) {
								cftian = 1;
							} else {
								cftian = Integer
										.parseInt(SetFollowActivity.this.number
												.getText().toString()) + 1;
							}
							if (interval.getText().toString().equals("无间隔")) {
								suitian = 0;
							} else {
								suitian = Integer.parseInt(interval.getText()
										.toString());
							}
							if (suitian != 0) {
								SetFollowActivity.this.end_time
										.setText(DateUtil
												.showDate(
														"yyyy-MM-dd",
														(DateUtil
																.birthdayToLong(SetFollowActivity.this.start_time
																		.getText()
																		.toString())
																+ cftian
																* suitian
																* 24L * 60 * 60 * 1000)));
							}
						}
					}, 6, 0);
			number.show();
			break;
		case R.id.tianjia:
			MyDateTimePickerDialog pickerDialog = new MyDateTimePickerDialog(
					SetFollowActivity.this,
					new MyDateTimePickerDialog.OnDateTimeSetListener() {
						@Override
						public void onDateTimeSet(int year, int month, int day,
								int hour, int min) {

							// Hour 0 is shown as "下午12点" but stored as "00:mm". Hours above 12 are
							// shown minus 12 with 下午, and hours 1 to 12 are shown with 上午. tTime
							// always keeps the 24-hour value, so 15:05 shows "下午3点5" and stores
							// "15:05".
							if (hour == 0) {
								if (min == 0) {
									specific_time
											.setText("下午" + (12) + "点");
								} else {
									specific_time.setText("下午" + (12) + "点"
											+ (min));
								}
								if (min < 10) {
									tTime = "00:0" + min;
								} else {
									tTime = "00:" + min;
								}
							} else if (hour > 12) {
								if (min == 0) {
									specific_time.setText("下午"
											+ (hour - 12) + "点");
								} else {

									specific_time.setText("下午"
											+ (hour - 12) + "点"
											+ (min));
								}
								if (min < 10) {
									if (hour < 10) {
										tTime = "0" + hour + ":0" + min;
									} else {
										tTime = hour + ":0" + min;
									}
								} else {
									if (hour < 10) {
										tTime = "0" + hour + ":" + min;
									} else {
										tTime = hour + ":" + min;
									}
								}

							} else {
								if (min == 0) {

									specific_time.setText("上午" + hour + "点");
								} else {
									specific_time.setText("上午" + hour + "点"
											+ (min));
								}
								if (min < 10) {
									if (hour < 10) {
										tTime = "0" + hour + ":0" + min;
									} else {
										tTime = hour + ":0" + min;
									}
								} else {
									if (hour < 10) {
										tTime = "0" + hour + ":" + min;
									} else {
										tTime = hour + ":" + min;
									}
								}

							}

						}
					}, 4, 0);
			pickerDialog.show();

			break;
		case R.id.faqi_suif:

			// Orders text is required and is limited by its UTF-8 byte count, not its character
			// count, so 100 Chinese characters (300 bytes) are rejected.
			if (TextUtils.isEmpty(yizu_context.getText().toString())) {
				Toast.makeText(SetFollowActivity.this, "医嘱内容不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				byds = yizu_context.getText().toString().getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (byds.length > 256) {
				Toast.makeText(SetFollowActivity.this, "医嘱内容过长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// A plan sent without a chosen time uses noon.
			if (TextUtils.isEmpty(tTime)) {
				tTime = "12:00";
			}
			info = new FollowInfo();
			// A new plan always carries exactly one day entry, holding the chosen time of day.
			DayInfo d = new DayInfo();
			System.out.println("tTime" + tTime);
			d.setTime(DateUtil.birthdayToLong2(tTime));
			List<DayInfo> ls = new ArrayList<DayInfo>();
			ls.add(d);

			info.setDayList(ls);

			info.setEnjoin(yizu_context.getText().toString());

			// "不重复" and "无间隔" are sent as 0. Any other text is parsed as an integer, which holds
			// because the pickers write only numbers or these labels.
			if (SetFollowActivity.this.number.getText().toString()
					.equals("不重复")) {
				info.setFrequency(0);
			} else {
				info.setFrequency(Integer.parseInt(SetFollowActivity.this.number
						.getText().toString()));
			}
			info.setPaperId(question.getPaperId());
			info.setPatientId(userid);
			info.setStartTime(DateUtil.birthdayToLong(start_time.getText()
					.toString()));
			if (SetFollowActivity.this.interval.getText().toString()
					.equals("无间隔")) {
				info.setTimeSpace(0);
			} else {
				info.setTimeSpace(Integer
						.parseInt(SetFollowActivity.this.interval.getText()
								.toString()));
			}
			info.setUserId(Web.getgUserID());
			CustomProgressDialog.startProgressDialog(SetFollowActivity.this);
			// Sending runs off the main thread; runnable reads the info field set just above.
			new Thread(runnable).start();

			break;
		}

	}

}
