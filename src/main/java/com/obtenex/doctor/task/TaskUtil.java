/*
 * Reads and updates tasks under /task: one command fetches a user's task list and another sets one
 * task's status. Each method builds a key-value parameter set, sends it with its own command code
 * through the inherited query, and turns the reply into one listener call. Stat 0 means success;
 * the list fetch also needs a body.
 */
package com.obtenex.doctor.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

/**
 * 入参：1、用户id、2 提醒状态
 * 
 * */
public class TaskUtil extends Web implements ITaskUtil {
	private final static String url = "/task";
	
	private final static int cmd = 80001;
	
	private final static int update_cmd = 80002;

	public TaskUtil() {
		super(url);
	}

	@Override
	public void getTaskDetail(long userId,int remindType,final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId", userId);
		query(cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// Both stat 0 and a non-null body are required before the JSON is touched.
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					// The task array is pulled out of the LIST field as text and then parsed a
					// second time into TaskInfo objects, which the listener receives as a List.
					String s = obj.getString("LIST");
					List<TaskInfo> list = JSON.parseArray(s,TaskInfo.class);
					if (listener != null) {
						listener.onResult(true, stat,list);
					}
				} else {
					// Failure passes the server message as the listener's data.
					System.out.println("根据用户ID获取任务详情失败");
					if (listener != null) {
						listener.onResult(false, stat,msg);
					}
				}
			}
		});
	}

	@Override
	public void UpdateTask(long taskId, int taskStatus, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("tipId", taskId);
		param.put("tipStatus", taskStatus);
		query(update_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// The update is judged by stat alone; on success the listener gets a fixed text
				// instead of reply data, on failure the server message.
				if (stat != 0) {
					System.out.println("根据任务id修改任务状态失败");
					if (listener != null) {
						listener.onResult(false, stat,msg);
					}
				} else {
					String list = "根据任务id修改任务状态成功";
					if (listener != null) {
						listener.onResult(true, stat,list);
					}
				}
			}
		});
	}

	
}
