package com.obtenex.docotr.follow;

import com.obtenex.doctor.bean.FollowInfo;
import com.obtenex.doctor.web.util.OnResultListener;

/**
 * 随访
 *
 */
public interface IFollowUtil {
	/**
	 * 随访记录列表
	 * @param user_id 用户id
	 * @param card_id 类型：随访（careid）系统（ruleid）
	 * @param type 1.本人请求 2.医生请求
	 * @param page  当前页
	 * @param pageSize  每页数据数
	 * @param listener
	 */
	void getPatientRecord(long user_id,int card_id,int type,int page,int pageSize,final OnResultListener listener);
	/**
	 * 发起随访
	 * @param followInfo 随访信息及内容
	 * @param listener
	 */
	void sendFollow(FollowInfo followInfo,final OnResultListener listener);
	/**
	 * 添加随访建议
	 * @param user_id 用户id
	 * @param card_id 随访id
	 * @param advice 建议内容
	 * @param listener
	 */
	void addFollowDevice(int user_id,int card_id,String advice,final OnResultListener listener);
	/**
	 * 医生查看自己发出的随访列表
	 * @param user_id  医生id
	 * @param page  当前页数
	 * @param pageSize   一页点数据数
	 * @param listener
	 */
	void CheckFollowRecord(int user_id,int page,int pageSize,final OnResultListener listener);
	/**
	 * 获取随访详情
	 * @param user_id 用户id
	 * @param care_id 随访id
	 * @param listener
	 */
	void getFollowDetail(int user_id,int care_id,final OnResultListener listener);
	/**
	 *获取病人最近一次随访得分
	 * @param patietn_id 病人id
	 * @param listener
	 */
	void getLastFollowRecord(int patietn_id,final OnResultListener listener);
	/**
	 * 获取病人最近一个月随访情况
	 * @param patietn_id 病人id
	 * @param time 时间
	 * @param listener
	 */
	void getLastMonthFollowRe(int patietn_id,long time,final OnResultListener listener);
}
