/*
 * Contract for user lookups and profile updates across doctors, patients and experts: searches by
 * a text condition, single-record fetches, and updates to patient, doctor and extended patient
 * data. Each call reports back through a listener.
 */
package com.obtenex.doctor.usermana;

import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;
import java.util.Map;

public interface IUserInfoUtil {
	//医生-输入用户Id、2 医生账号(医生id)、3 用户类型
		void getDoctorInfo(long userId,long doctorId,OnResultListener listener);
		//患者-输入用户Id
		void getPatientInfo(long userId,OnResultListener listener);
		//专家-输入用户Id
		void getProfessionalInfo(int userId,OnResultListener listener);
	
	//通过手机号、姓名搜索医生，输入的条件。	
		void getDoctorByDisease(long userId,String contion,OnResultListener listener);
		//通过姓名搜索患者，输入的条件
		void getPatientByName(long userId,String contion,OnResultListener listener);
		//通过姓名搜索专家，输入的条件
		void getProfessionalByName(long userId,String contion,OnResultListener listener);
	
	/**
	 * Id-based lookups; note the mixed int and long id parameters, which callers must match.
	 */
	void getDoctorById(int userId,OnResultListener listener);
	void getPatientById(long userId,long patientId,OnResultListener listener);
	void getProfessionById(int id,int doctorId,OnResultListener listener);
	
	
	//修改用户信息
	void UpdatePatientInfo(PatientInfo info,OnResultListener listener);
	void UpdateDoctorInfo(DoctorInfo info,OnResultListener listener);
	/**
	 * Sends a list of key-value maps as extended patient data of the given type for the given user
	 * id.
	 */
	void UpdatePatientInfoExtend(long id,int type,List<Map<String,Object>>map,OnResultListener listener);

}
