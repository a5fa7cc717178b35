/*
 * Holds one step of a task; TaskDetailResponse creates one per element of "step_list" and fills it
 * with fromJson.
 */
package com.baidu.tryplaybox.task.data;

import org.json.JSONObject;

import com.baidu.tryplaybox.abs.AbsSerializableData;

public class TaskStep extends AbsSerializableData {

    public int stepId;
    public int stepType;
    public int sort;
    public String title;
    public int money;
    public int status;
    public int doStatus;

    /**
     * Step keys carry a "step_" prefix, unlike the task-level keys, and any missing key reads as 0
     * or an empty string.
     */
    public void fromJson(JSONObject json) {
        this.stepId = json.optInt("step_id");
        this.stepType = json.optInt("step_type");
        this.sort = json.optInt("step_sort");
        this.title = json.optString("step_title");
        this.money = json.optInt("step_money");
        this.status = json.optInt("step_status");
        this.doStatus = json.optInt("step_do_status");
    }
}
