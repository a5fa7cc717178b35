/*
 * Holds one task entry of a task list, filled from JSON by fromJson; TaskListResponse builds one
 * per element of its "list" array. Unlike TaskSummary, its times are kept as longs in
 * milliseconds.
 */
package com.baidu.tryplaybox.task.data;

import org.json.JSONObject;

import com.baidu.tryplaybox.abs.AbsSerializableData;

public class TaskItem extends AbsSerializableData {

    public int taskId;
    public int downNum;
    public int money;
    public String appName;
    public String appIcon;
    public int appSize;
    public String stepTitle;
    public String appFileUrl;
    public String appPackage;
    public int appVersionCode;
    public long startTime;
    public long endTime;
    public long createTime;
    public int doAfterTime;

    public int status;
    public int taskType;

    /**
     * Missing keys read as 0 or an empty string, so a sparse object still yields an item.
     */
    public void fromJson(JSONObject json) {
        this.taskId = json.optInt("task_id");
        this.downNum = json.optInt("task_down_num");
        this.money = json.optInt("task_money");
        this.appName = json.optString("app_name");
        this.appIcon = json.optString("app_icon");
        this.appSize = json.optInt("app_size");
        this.stepTitle = json.optString("task_step_title");
        this.appFileUrl = json.optString("app_file_url");
        this.appPackage = json.optString("app_package");
        this.appVersionCode = json.optInt("app_version_code");
        // The server's times are multiplied by 1000, which turns seconds into milliseconds: a
        // start_time of 90 becomes 90000. A missing key stays 0.
        this.startTime = json.optLong("start_time") * 1000;
        this.endTime = json.optLong("end_time") * 1000;
        this.createTime = json.optLong("create_time") * 1000;
        this.doAfterTime = json.optInt("do_after_time");
        this.status = json.optInt("status");
        this.taskType = json.optInt("task_type");
    }
}
