/*
 * Client for user data under /user: searches for doctors, patients and experts, fetches of one
 * doctor, patient or expert record, and updates to patient, doctor and extended patient data.
 * Every method fills a key-value parameter set and hands it, with its own command code, to the
 * inherited query. In the reply callback, stat 0 means success. The reads also need a non-null
 * body, then pull one named field (USERLIST or USERINFO) out of the JSON and parse it into bean
 * objects for the listener. On any failure the listener receives false, the stat and null data.
 */
package com.obtenex.doctor.usermana;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.ProfessionInfo;
import com.obtenex.doctor.bean.SeProfessionInfo;
import com.obtenex.doctor.bean.SearchInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;
import java.util.Map;

/*
 * 医生、患者、专家模块
 * */

public class UserInfoUtil extends Web implements IUserInfoUtil {
	/**
	 * All commands below share this path and are told apart only by their numeric code.
	 */
	private final static String url = "/user";
	
	/**
	 * Search commands; their replies are read from the USERLIST field.
	 */
	private final static int search_doctor_cmd = 50001;
	private final static int search_patient_cmd = 50002;
	private final static int search_profession_cmd = 50003;
	
	/**
	 * Single-record commands: get_doctor and get_profession are sent with a doctorId, and
	 * get_patient with a patientId, while doctor, patient and profession are sent with the userId
	 * alone.
	 */
	private final static int get_doctor_cmd = 50004;
	private final static int doctor_cmd = 50005;
	private final static int patient_cmd = 50006;
	private final static int get_patient_cmd = 50007;
	
	private final static int get_profession_cmd = 50008;
	private final static int profession_cmd = 50009;
	
	/**
	 * Update commands; their replies are judged by stat only, never by body.
	 */
	private final static int update_patient_cmd = 500010;
	private final static int update_doctor_cmd = 500011; 
	private final static int update_extend_cmd = 500012;
	
	public UserInfoUtil() {
		super(url);
	}
	/**
	 * Searches doctors by the free text in contion; the key is sent spelled as written.
	 */
	@Override
	public void getDoctorByDisease(long userId, String contion, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("contion", contion);
		// userType is fixed at 1 here and in the other searches, whatever value the caller might
		// hold.
		param.put("userType", 1);
		query(search_doctor_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					// For a body such as {"USERLIST":[{...},{...}]}, getString returns the array
					// as text, and parseArray turns it into a two-element SearchInfo list.
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERLIST");
					List<SearchInfo> list = JSON.parseArray(s,SearchInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,list);
					}
				} else {
					System.out.println("根据手机号、姓名搜索医生失败");
					if (listener != null) {
						// Failure hands null data rather than msg, unlike the register and reset
						// clients, so callers cannot show the server's reason.
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}

	/**
	 * Same request shape as the doctor search, differing only in the patient search command.
	 */
	@Override
	public void getPatientByName(long userId, String contion, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("contion", contion);
		param.put("userType", 1);
		query(search_patient_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					// Patient results are parsed into the same SearchInfo type as doctor results.
					String s = obj.getString("USERLIST");
					List<SearchInfo> list = JSON.parseArray(s,SearchInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,list);
					}
				} else {
					System.out.println(" 根据姓名搜索患者失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}

	/**
	 * Same request as the other searches, but results are parsed as SeProfessionInfo, a different
	 * type from the SearchInfo used for doctor and patient searches.
	 */
	@Override
	public void getProfessionalByName(long userId, String contion, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("contion", contion);
		param.put("userType", 1);
		query(search_profession_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERLIST");
					List<SeProfessionInfo> list = JSON.parseArray(s,SeProfessionInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,list);
					}
				} else {
					System.out.println("根据姓名搜索专家失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Sends both userId and the target doctorId with userType 1, then parses USERINFO into
	 * DoctorInfo.
	 */
	@Override
	public void getDoctorInfo(long userId, long doctorId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("doctorId", doctorId);
		param.put("userType", 1);
		query(get_doctor_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					// USERINFO is read as text and parsed a second time into the bean, the same
					// two-step parse used by all single-record reads in this class.
					String s = obj.getString("USERINFO");
					DoctorInfo u = JSON.parseObject(s,DoctorInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Looks up a doctor by an int userId alone and reads USERINFO into DoctorInfo, as
	 * getDoctorInfo does.
	 */
	@Override
	public void getDoctorById(int userId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		query(doctor_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERINFO");
					DoctorInfo u = JSON.parseObject(s,DoctorInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Patient record for userId alone; USERINFO is parsed into PatientInfo.
	 */
	@Override
	public void getPatientInfo(long userId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		query(patient_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERINFO");
					PatientInfo u = JSON.parseObject(s,PatientInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Patient record for patientId, sent with the requesting userId and userType 1.
	 */
	@Override
	public void getPatientById(long userId, long patientId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("patientId", patientId);
		param.put("userType", 1);
		query(get_patient_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERINFO");
					PatientInfo u = JSON.parseObject(s,PatientInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Expert record: the target id goes out under the doctorId key, and USERINFO is parsed into
	 * ProfessionInfo.
	 */
	@Override
	public void getProfessionById(int userId, int doctorId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		param.put("doctorId", doctorId);
		param.put("userType", 1);
		query(get_profession_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERINFO");
					ProfessionInfo u = JSON.parseObject(s,ProfessionInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	/**
	 * Expert record by userId alone, parsed into the same ProfessionInfo type as
	 * getProfessionById.
	 */
	@Override
	public void getProfessionalInfo(int userId, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		query(profession_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					String s = obj.getString("USERINFO");
					ProfessionInfo u = JSON.parseObject(s,ProfessionInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				} else {
					System.out.println("获取用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				}
			}
		});
	}
	@Override// 修改用户个人信息
	public void UpdatePatientInfo(PatientInfo info, final OnResultListener listener) {
		// info must be non-null: each field is read from it through getters before anything is
		// sent.
		IWebKVParam param = new WebParam();
		param.put("userId", info.getUserId());
		param.put("userName", info.getUserName());
		// The getter names differ in case from the keys, as with getHeadportrait for headPortrait
		// and getSocialnum for socialNum; the keys shown are what is sent.
		param.put("headPortrait", info.getHeadportrait());
		param.put("email", info.getEmail());
		param.put("sex", info.getSex());
		param.put("birthday", info.getBirthday());
		param.put("provinceId", info.getProvinceId());
		param.put("cityId", info.getCityId());
		param.put("countryId", info.getCountryId());
		param.put("address", info.getAddress());
		param.put("bodyHeight", info.getBodyHeight());
		param.put("bodyWeight", info.getBodyWeight());
		param.put("idNumber", info.getIdNumber());
		param.put("socialNum", info.getSocialnum());
		query(update_patient_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// The reply body is ignored; stat 0 alone yields a fixed success text for the
				// listener, any other stat yields null data.
				if (stat != 0) {
					System.out.println("修改用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				} else {
					String u = "修改用户个人信息成功";
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				}
			}
		});
	}
	/**
	 * Sends the doctor's fields from info, which must be non-null; introduce and doctorType are
	 * sent here but not by the patient update.
	 */
	@Override
	public void UpdateDoctorInfo(DoctorInfo info, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", info.getUserId());
		param.put("userName", info.getUserName());
		param.put("headPortrait", info.getHeadPortrait());
		param.put("email", info.getEmail());
		param.put("sex", info.getSex());
		param.put("birthday", info.getBirthday());
		param.put("introduce", info.getIntroduce());
		param.put("doctorType", info.getDoctortype());
		query(update_doctor_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat != 0) {
					System.out.println("修改用户信息失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				} else {
					String u = "修改用户个人信息成功";
					if (listener != null) {
						listener.onResult(true, stat,u);
					}
				}
			}
		});
		
	}
	/**
	 * Sends the map list under medicineList together with userId and extendType; the list goes
	 * into the request without any check on its size or content.
	 */
	@Override
	public void UpdatePatientInfoExtend(long id, int type, List<Map<String, Object>> map, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", id);
		param.put("extendType", type);
		param.put("medicineList", map);
		query(update_extend_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// Like the other updates, success depends on stat only, and failure passes null
				// data.
				if (stat != 0) {
					System.out.println("修改患者扩展信息(病种)失败");
					if (listener != null) {
						listener.onResult(false, stat,null);
					}
				} else {
					String str = "修改患者扩展信息(病种)成功";
					if (listener != null) {
						listener.onResult(true, stat,str);
					}
				}
			}
		});
	}

}
