/*
 * Holds the summary of a task shown in a list row and in money records; TaskMoneyRecordResponse
 * fills one per "list" element and TaskListItemHolder displays it.
 */
package com.baidu.tryplaybox.task.data;

import org.json.JSONObject;

import com.baidu.tryplaybox.abs.AbsSerializableData;

public class TaskSummary extends AbsSerializableData {

    public int taskId;
    public int downNum;
    public int money;
    public String appName;
    public int appSize;
    public String appIcon;
    public String appFileUrl;
    public String appPackage;
    public int appVersionCode;
    public String iosScheme;
    public int startTime;
    public int endTime;
    public int createTime;

    public int taskType;

    /**
     * Unlike TaskItem and TaskDetailResponse, the start, end and create times are stored as read,
     * as ints without the 1000 multiplier, so they stay in the server's units.
     */
    public void fromJson(JSONObject json) {
        this.taskId = json.optInt("task_id");
        this.downNum = json.optInt("task_down_num");
        this.money = json.optInt("task_money");
        this.appName = json.optString("app_name");
        this.appSize = json.optInt("app_size");
        this.appIcon = json.optString("app_icon");
        this.appFileUrl = json.optString("app_file_url");
        this.appPackage = json.optString("app_package");
        this.appVersionCode = json.optInt("app_version_code");
        this.iosScheme = json.optString("ios_scheme");
        this.startTime = json.optInt("start_time");
        this.endTime = json.optInt("end_time");
        this.createTime = json.optInt("create_time");
        this.taskType = json.optInt("task_type");
    }
}
