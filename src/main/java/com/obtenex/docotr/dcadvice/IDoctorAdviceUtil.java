/*
 * Declares advice-record operations: a paged fetch by user, a delete of one patient record, and an
 * add by a doctor, each answering through an OnResultListener.
 */
package com.obtenex.docotr.dcadvice;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IDoctorAdviceUtil {

	/**
	 * 功能：根据患者Id获取患者医嘱信息
	 */
	public void getDoctorAdviceDetail(long userId,int page,int pageSize,OnResultListener listener);
	
	/**
	 * 功能：删除患者自己查看后的医嘱信息
	 */
	public void deleteDoctorAdvice(int patientId,int recordId,OnResultListener listener);
	
	/**
	 * 功能：添加患者医嘱信息
	 */
	public void addDoctorAdvice(long patientId,long doctorId
			,String chargeRemark,long stopTime
			,OnResultListener listener);
}
