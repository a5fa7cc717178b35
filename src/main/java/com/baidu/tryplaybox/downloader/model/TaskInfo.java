/*
 * Builds one flat record of an app's icon URL, name, download URL, formatted size and package
 * name. It can be built from either of two view-side data shapes, so callers use a single type
 * whichever screen the data came from. Both factories copy the same five values and turn the raw
 * size into display text with FormatUtil.formatFileSize.
 */
package com.baidu.tryplaybox.downloader.model;

import com.baidu.tryplaybox.task.holder.TaskButtonHolder;
import com.baidu.tryplaybox.task.view.TaskStatusView;
import com.baidu.tryplaybox.util.FormatUtil;
import com.baidu.tryplaybox.util.StringUtils;

public class TaskInfo {
	public String iconUrl;
	public String name;
	public String url;
	public String sizeText;
	public String packageName;


	/**
	 * True only when url is neither null nor empty.
	 */
	public boolean hasUrl() {
		return !StringUtils.isEmpty(url);
	}

	/**
	 * The size is stored only as formatted text, so the numeric appSize cannot be recovered from
	 * the result.
	 */
	public static TaskInfo fromTaskButtonData(TaskButtonHolder.TaskButtonData taskButtonData) {
		TaskInfo taskInfo = new TaskInfo();
		taskInfo.iconUrl = taskButtonData.appIcon;
		taskInfo.name = taskButtonData.name;
		taskInfo.url = taskButtonData.appFileUrl;
		taskInfo.sizeText = FormatUtil.formatFileSize(taskButtonData.appSize);
		taskInfo.packageName = taskButtonData.packageName;
		return taskInfo;
	}
	
	public static TaskInfo fromTaskEntity(TaskStatusView.TaskStatusEntity taskStatusEntity) {
		TaskInfo taskInfo = new TaskInfo();
		taskInfo.iconUrl = taskStatusEntity.appIcon;
		// This is the same mapping as fromTaskButtonData, except that the name is read from
		// appName instead of name.
		taskInfo.name = taskStatusEntity.appName;
		taskInfo.url = taskStatusEntity.appFileUrl;
		taskInfo.sizeText = FormatUtil.formatFileSize(taskStatusEntity.appSize);
		taskInfo.packageName = taskStatusEntity.packageName;
		return taskInfo;
	}
}
