package com.baidu.tryplaybox.downloader.model;

import com.baidu.tryplaybox.task.holder.TaskButtonHolder;
import com.baidu.tryplaybox.task.view.TaskStatusView;
import com.baidu.tryplaybox.util.FormatUtil;
import com.baidu.tryplaybox.util.StringUtils;

/**
 * Flat holder built from either a task button or a task status entity; each factory copies fields
 * as written and formats a size value into sizeText.
 */
public class TaskInfo {
	public String id;
	public String name;
	public String path;
	public String sizeText;
	public String status;


	/**
	 * True only when path is neither null nor empty.
	 */
	public boolean hasPath() {
		return !StringUtils.isEmpty(path);
	}

	public static TaskInfo fromTaskButtonData(TaskButtonHolder.TaskButtonData taskButtonData) {
		TaskInfo taskInfo = new TaskInfo();
		taskInfo.id = taskButtonData.appIcon;
		taskInfo.name = taskButtonData.name;
		taskInfo.path = taskButtonData.appFileUrl;
		taskInfo.sizeText = FormatUtil.formatFileSize(taskButtonData.appSize);
		taskInfo.status = taskButtonData.packageName;
		return taskInfo;
	}
	
	public static TaskInfo fromTaskEntity(TaskStatusView.TaskStatusEntity taskStatusEntity) {
		TaskInfo taskInfo = new TaskInfo();
		taskInfo.id = taskStatusEntity.appIcon;
		taskInfo.name = taskStatusEntity.appName;
		taskInfo.path = taskStatusEntity.appFileUrl;
		taskInfo.sizeText = FormatUtil.formatFileSize(taskStatusEntity.appSize);
		taskInfo.status = taskStatusEntity.packageName;
		return taskInfo;
	}
}
