/*
 * Contract for fetching a user's tasks and changing one task's status.
 */
package com.obtenex.doctor.task;

import com.obtenex.doctor.web.util.OnResultListener;

public interface ITaskUtil {
	void getTaskDetail(long userId,int remindType,OnResultListener listener);

	void UpdateTask(long taskId,int taskStatus,OnResultListener listener);

}
