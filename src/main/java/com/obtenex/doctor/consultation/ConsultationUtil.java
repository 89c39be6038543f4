/*
 * Wraps the doctor's consultation requests under "/consultation", built on Web's query. Each
 * method fills a WebParam, sends one command number, and in the response callback treats state 0
 * with a body as success, parsing the body with fastjson into the type that method returns. Any
 * other answer passes false, the state and the server's message to the listener. A null listener
 * is allowed; the response is then parsed and dropped.
 */
package com.obtenex.doctor.consultation;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.bean.ConsultationPro;
import com.obtenex.doctor.bean.ConsultationReport;
import com.obtenex.doctor.bean.MeHistory;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

/**
 * The doctor's consultations ("会诊") under "/consultation": the lists, one consultation's
 * patient, history and report, and handling a waiting one. A failure passes the server's message.
 */
public class ConsultationUtil extends Web {

	/**
	 * Passed to Web in the constructor, so every query of this class goes to this path.
	 */
	private static final String url = "/consultation";
	private static final int list_cmd = 150001;// 医生的会诊列表（1 历史 2 待处理）
	private static final int info_cmd = 150002;// 会诊的患者信息
	private static final int history_cmd = 150003;// 会诊的病史
	private static final int report_cmd = 150004;// 会诊报告
	private static final int treated_cmd = 150005;// 处理会诊（返回会诊群id）

	public ConsultationUtil() {
		super(url);
	}

	/**
	 * The list is the CONSULTATIONLIST field of the body, parsed into ConsultationDoc items; type
	 * picks the list as noted on list_cmd.
	 */
	public void getDoctorConsuList(int userId, int type, int page, int pageSize, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("type", type);
		param.put("page", page);
		param.put("pageSize", pageSize);
		query(list_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// A body of null counts as failure even with state 0, so msg is passed instead of
				// parsed data.
				if (state == 0 && body != null) {
					String s = JSON.parseObject(body).getString("CONSULTATIONLIST");
					// fastjson gives null here when the field is missing, and null is then passed
					// as the success result.
					List<ConsultationDoc> list = JSON.parseArray(s, ConsultationDoc.class);
					if (listener != null)
						listener.onResult(true, state, list);
				} else if (listener != null) {
					listener.onResult(false, state, msg);
				}
			}
		});
	}

	/**
	 * The whole body is mapped onto ConsultationPro; fields without a match stay at their
	 * defaults.
	 */
	public void getConsultInfo(int consultationId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("consultationId", consultationId);
		query(info_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state == 0 && body != null) {
					ConsultationPro info = JSON.parseObject(body, ConsultationPro.class);
					if (listener != null)
						listener.onResult(true, state, info);
				} else if (listener != null) {
					listener.onResult(false, state, msg);
				}
			}
		});
	}

	/**
	 * The whole body is mapped onto MeHistory, in the same way as getConsultInfo.
	 */
	public void getMeHistory(int consultationId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("consultationId", consultationId);
		query(history_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state == 0 && body != null) {
					MeHistory history = JSON.parseObject(body, MeHistory.class);
					if (listener != null)
						listener.onResult(true, state, history);
				} else if (listener != null) {
					listener.onResult(false, state, msg);
				}
			}
		});
	}

	/**
	 * The whole body is mapped onto ConsultationReport, with the same success rule as the other
	 * queries.
	 */
	public void getConsuReport(int consultationId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("consultationId", consultationId);
		query(report_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state == 0 && body != null) {
					ConsultationReport report = JSON.parseObject(body, ConsultationReport.class);
					if (listener != null)
						listener.onResult(true, state, report);
				} else if (listener != null) {
					listener.onResult(false, state, msg);
				}
			}
		});
	}

	/**
	 * Hands the consultation over with the chief complaint, the patient's condition and what is
	 * asked; the listener gets the consultation's chat group id (an Integer).
	 */
	public void ConsuTreated(int userId, int consultationId, String zhusu, String patInfo, String need,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("consultationId", consultationId);
		// The three texts go under the server's names: zhusu as complaint, patInfo as historydesc,
		// need as require.
		param.put("complaint", zhusu);
		param.put("historydesc", patInfo);
		param.put("require", need);
		query(treated_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state == 0 && body != null) {
					// getIntValue yields 0 when GROUPID is absent, so a success with group id 0
					// means the body carried none.
					int groupId = JSON.parseObject(body).getIntValue("GROUPID");
					if (listener != null)
						listener.onResult(true, state, groupId);
				} else if (listener != null) {
					listener.onResult(false, state, msg);
				}
			}
		});
	}
}
