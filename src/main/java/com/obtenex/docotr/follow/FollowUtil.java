/*
 * Wraps seven follow-up requests against the "/followup" path, each chosen by its own command
 * number passed to the inherited query. Every public method copies its arguments into a WebParam
 * key-value map, sends it with query, and in the response callback turns the JSON body into a
 * bean, a bean list or an int id for the caller's OnResultListener. Success is reported only when
 * errCode is 0 and body is non-null. Otherwise the listener gets false with errCode and errMsg,
 * and a line is printed to standard out. The class keeps no fields of its own; the path is handed
 * to the Web superclass in the constructor.
 */
package com.obtenex.docotr.follow;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.FollowDetail;
import com.obtenex.doctor.bean.FollowInfo;
import com.obtenex.doctor.bean.FollowRecord;
import com.obtenex.doctor.bean.FollwInfo;
import com.obtenex.doctor.bean.FollwNextInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

/**
 * 随访
 *
 */
public class FollowUtil extends Web implements IFollowUtil{
	private static final String url = "/followup";
	/**
	 * Command numbers 70001 to 70007 pick the operation within the path, and each method uses
	 * exactly one, so a new operation needs a new constant and a new method.
	 */
	private static final int list_cmd = 70001;//随访记录列表
	private static final int send_cmd = 70002;//发起随访
	private static final int add_cmd = 70003;//添加随访建议
	private static final int check_cmd = 70004;//医生查看自己发出的随访列表
	private static final int detail_cmd = 70005;//随访详情
	private static final int last_cmd = 70006;//获取病人最近一次随访得分
	private static final int last_month_cmd =  70007;//获取病人最近一个月的随访情况
	public FollowUtil(){
		super(url);
	}
	/**
	 * 随访记录列表
	 * @param user_id 用户id
	 * @param card_id 类型：随访（careid）系统（ruleid）
	 * @param type 1.本人请求 2.医生请求
	 * @param page  当前页
	 * @param pageSize  每页数据数
	 * @param listener
	 */
	@Override
	public void getPatientRecord(long user_id, int card_id, int type, int page,
			int pageSize, final OnResultListener listener) {
		// Keys must match the server's field names; note that card_id travels as careId here.
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//当前用户id
		param.put("careId", card_id);//随访id
		param.put("type", type);//1.本人请求 2.医生请求
		param.put("page", page);//当前页
		param.put("pageSize", pageSize);//每页数据数
		// 开始网络请求
		query(list_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				// errCode 0 with a null body still takes the failure branch, so the listener sees
				// false with errCode 0 and whatever errMsg came back.
				if (errCode == 0 && body != null) {
					// The page of records sits as a JSON array under LIST; it is pulled out as a
					// string and parsed again into FollowRecord beans. A body that isn't JSON
					// makes parseObject throw before any listener call.
					String s = JSON.parseObject(body).getString("LIST");
					//病人随访记录信息，字符串解析成对象
					List<FollowRecord> list = JSON.parseArray(s, FollowRecord.class);
					// The listener is optional; when it is null the response is parsed and then
					// dropped.
					if (listener != null)
					listener.onResult(true, errCode,list);
				} else {
					System.out.println("获取患者随访历史记录失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}								
			}
		});
	}
	/**
	 * 发起随访
	 * @param followInfo 随访信息及内容
	 * @param listener
	 */
	@Override
	public void sendFollow(FollowInfo followInfo, final OnResultListener listener) {
		// followInfo must be non-null, since every getter is called on it before the request goes
		// out.
		IWebKVParam param = new WebParam();
		param.put("userId", followInfo.getUserId());
		param.put("patientId", followInfo.getPatientId());
		param.put("paperId", followInfo.getPaperId());//随访类型id
		param.put("enjoin", followInfo.getEnjoin());//嘱托
		param.put("startTime", followInfo.getStartTime());//开启时间
		param.put("timeSpace", followInfo.getTimeSpace());//时间间隔
		param.put("frequency", followInfo.getFrequency());//随访频率
		param.put("dayList", followInfo.getDayList());//周随访日期
		// 开始网络请求
		query(send_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					// getIntValue yields 0 when CAREID is missing, so such a response still
					// reaches the listener as success with id 0.
					int cardId = JSON.parseObject(body).getIntValue("CAREID");//随访id号
					if (listener != null)
					listener.onResult(true, errCode, cardId);
				} else {
					System.out.println("发起随访失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}								
			}
		});
	}
	/**
	 * 添加随访建议
	 * @param user_id 用户id
	 * @param card_id 随访id
	 * @param advice 建议内容
	 * @param listener
	 */
	@Override
	public void addFollowDevice(int user_id, int card_id, String advice,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//用户id
		// The id given as card_id is sent under recordId here, not careId as in the list and
		// detail calls.
		param.put("recordId", card_id);//随访id
		param.put("content", advice);// 建议内容
		// 开始网络请求
		query(add_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					// Same rule as CAREID: a missing ADVICEID reports success with 0.
					int adviceid = JSON.parseObject(body).getIntValue("ADVICEID");//建议id
					if (listener != null)
					listener.onResult(true, errCode, adviceid);
				} else {
					System.out.println("添加随访建议失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}					
			}
		});
	}
	/**
	 * 医生查看自己发出的随访列表
	 * @param user_id  医生id
	 * @param page  当前页数
	 * @param pageSize   一页点数据数
	 * @param listener
	 */
	@Override
	public void CheckFollowRecord(int user_id, int page, int pageSize,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//医生id
		param.put("page", page);//当前页数
		param.put("pageSize", pageSize);//一页点数据数
		// 开始网络请求
		query(check_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					// The doctor's list also comes under LIST, but it maps to FollowDetail beans,
					// the type getFollowDetail returns singly.
					String s = JSON.parseObject(body).getString("LIST");
					List<FollowDetail> list = JSON.parseArray(s, FollowDetail.class);
					if (listener != null)
					listener.onResult(true, errCode,list);
				} else {
					System.out.println(" 医生查看自己发出的随访列表失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}							
			}
		});
	}
	/**
	 * 获取随访详情
	 * @param user_id 用户id
	 * @param care_id 随访id
	 * @param listener
	 */
	@Override
	public void getFollowDetail(int user_id, int care_id,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", user_id);//用户id
		param.put("careId", care_id);//随访id
		// 开始网络请求
		query(detail_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					// The whole body, not a sub-key, is mapped to one FollowDetail.
					FollowDetail list = JSON.parseObject(body, FollowDetail.class);
					if (listener != null)
					listener.onResult(true, errCode,list);
				} else {
					System.out.println("获取随访详情失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}				
			}
		});
	}
	/**
	 *获取病人最近一次随访得分
	 * @param patietn_id 病人id
	 * @param listener
	 */
	@Override
	public void getLastFollowRecord(int patietn_id,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		// The patient id is sent under the userId key.
		param.put("userId", patietn_id);//病人id
		// 开始网络请求
		query(last_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					// Scores come from ANSWERLIST as FollwInfo beans; the month query below reads
					// the same key into FollwNextInfo instead.
					String s = JSON.parseObject(body).getString("ANSWERLIST");
					List<FollwInfo> list = JSON.parseArray(s, FollwInfo.class);
					if (listener != null)
					listener.onResult(true, errCode,list);
				} else {
					System.out.println("获取最近一次患者随访情况失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}
			}
		});
	}
	/**
	 * 获取病人最近一个月随访情况
	 * @param patietn_id 病人id
	 * @param time 时间
	 * @param listener
	 */
	@Override
	public void getLastMonthFollowRe(int patietn_id, long time,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", patietn_id);//病人id
		param.put("time", time);//开始日期时间戳
		// 开始网络请求
		query(last_month_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int errCode, String errMsg, String body) {
				if (errCode == 0 && body != null) {
					String s = JSON.parseObject(body).getString("ANSWERLIST");
					List<FollwNextInfo> list = JSON.parseArray(s, FollwNextInfo.class);
					if (listener != null)
					listener.onResult(true, errCode,list);
				} else {
					System.out.println("获取患者最近一个月随访情况失败");
					if(listener != null)
					listener.onResult(false, errCode, errMsg);
				}						
			}
		});
	}

}
