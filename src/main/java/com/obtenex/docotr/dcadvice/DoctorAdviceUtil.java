/*
 * Wraps three advice-record requests on the /charge path: a paged fetch (command 70001), a delete
 * (70002) and an add (71001). Each method packs its arguments into a WebParam, hands it to the
 * inherited query, and turns the response into a single OnResultListener call. A nonzero state
 * reports false with the server message; otherwise it reports true with a parsed list or a fixed
 * success string. No state is kept between calls.
 */
package com.obtenex.docotr.dcadvice;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.DoctorAdviceDetail;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class DoctorAdviceUtil extends Web implements IDoctorAdviceUtil {

	private static final String url = "/charge";
	private static final int cmd = 70001;
	private static final int delete_cmd = 70002;
	
	public DoctorAdviceUtil() {
		super(url);
	}
	@Override
	public void getDoctorAdviceDetail(long userId, int page, int pageSize,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("page", page);
		param.put("pageSize", pageSize);
		query(cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// The fetch also fails on a null body, because the success path parses it; the
				// other two methods ignore the body entirely.
				if (state != 0 || body == null) {
					System.out.println("患者获取医嘱详细信息失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
					return;
				}
				// The body is a JSON object whose "list" field holds the records. That field is
				// read back as a string and parsed into DoctorAdviceDetail objects, which the
				// listener receives as a List.
				String listJson = JSON.parseObject(body).getString("list");
				List<DoctorAdviceDetail> list = JSON.parseArray(listJson, DoctorAdviceDetail.class);
				if (listener != null) {
					listener.onResult(true, state, list);
				}
			}
		});
	}

	@Override
	public void deleteDoctorAdvice(int patientId, int recordId,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("patientId", patientId);
		param.put("recordId",recordId);
		query(delete_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state != 0) {
					System.out.println("患者删除自己医嘱信息失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
					return;
				}
				String result = "患者删除自己医嘱信息成功";
				if (listener != null) {
					listener.onResult(true, state, result);
				}
			}
		});
	}

	@Override
	public void addDoctorAdvice(long patientId, long doctorId,
			String chargeRemark, long stopTime, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("patientId", patientId);
		param.put("doctorId", doctorId);
		param.put("chargeRemark", chargeRemark);
		param.put("stopTime", stopTime);
		// The add request passes its command number as a literal rather than through a field.
		query(71001, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if (state != 0) {
					System.out.println("添加患者医嘱信息失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
					return;
				}
				String result = "添加患者医嘱信息成功";
				if (listener != null) {
					listener.onResult(true, state, result);
				}
			}
		});
	}

}
