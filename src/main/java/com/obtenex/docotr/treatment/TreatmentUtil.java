/*
 * Sends two diagnosis requests to the "/diagnosis" path through the inherited query. One fetches a
 * user's treatment plan and the other asks a chosen doctor to diagnose. Both put their arguments
 * in a WebParam and report back through an optional OnResultListener with success, errCode and a
 * payload.
 */
package com.obtenex.docotr.treatment;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.FivePlan;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

public class TreatmentUtil extends Web implements ITreatmentUtil{
	private static final int t_cmd = 130002;//获取用户的诊疗方案
	private static final int act_cmd = 130003;//发起申请诊断
	private static final String url = "/diagnosis";//诊疗
	public TreatmentUtil(){
		super(url);
	}
	/**
	 * 获取诊疗方案
	 * @param user_id 用户id
	 * @param listener
	 */
	@Override
	public void TreatmentPlan(long user_id,final OnResultListener listener){
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//用户id
		// 开始网络请求
		query(t_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				// Unlike the follow-up calls, failure prints nothing; on success the whole body
				// maps to one FivePlan.
				if (errCode == 0 && body != null) {
					FivePlan docList = JSON.parseObject(body, FivePlan.class);
					if (listener != null)
					listener.onResult(true, errCode,docList);
				}else{
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}
			}
		});
	}
	/**
	 * 发起申请诊断
	 * @param user_id 用户id
	 * @param to_docotr_id 诊断的医生id
	 * @param remark 备注
	 * @param listener
	 */
	@Override
	public void doctorTreatmentPlan(long user_id, long to_docotr_id,
			String remark, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//用户id
		param.put("doctorId", to_docotr_id);//诊断的医生id
		param.put("remark", remark);//备注
		// 开始网络请求
		query(act_cmd, param, new CustomRequest.OnRespListener() {

			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				// Only errCode decides the result here and the body is ignored, so success carries
				// the fixed text below instead of server data.
				if (errCode != 0) {
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				} else {				
					String message = "发起申请助诊成功";
					if(listener != null)
					listener.onResult(true, errCode, message);
				}				
			}
		});
		
		
	}
}
