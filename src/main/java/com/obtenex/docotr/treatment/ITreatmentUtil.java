package com.obtenex.docotr.treatment;

import com.obtenex.doctor.web.util.OnResultListener;

/**
 * Diagnosis calls: ask a chosen doctor for a diagnosis, or fetch a user's treatment plan.
 */
public interface ITreatmentUtil {
	/**
	 * 发起申请诊断
	 * @param user_id 用户id
	 * @param to_docotr_id 诊断的医生id
	 * @param remark 备注
	 * @param listener
	 */
	void doctorTreatmentPlan(long user_id,long to_docotr_id,String remark,OnResultListener listener);
	
	/**
	 * 获取诊疗方案
	 * @param user_id 用户id
	 * @param listener
	 */
	void TreatmentPlan(long user_id,OnResultListener listener);
}
