/*
 * One entry of the task list, filled field by field from a JSON object. Every read uses an opt
 * getter, so an absent key gives 0 or an empty string instead of throwing. TaskViewHolder treats a
 * doneStatus of 2 as finished.
 */
package com.baidu.tryplaybox.guess.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class GuessTask extends AbsSerializableData {

    public int taskId;
    public int downloadCount;
    public int money;
    public String name;
    public String subIcon;
    /**
     * The three time values are copied as raw longs, with no unit conversion here.
     */
    public long startTime;
    public long endTime;
    public int subStepNum;
    public long createTime;
    public int doneStatus;

    public void fromJson(JSONObject jsonObject) {
        taskId = jsonObject.optInt("task_id");
        downloadCount = jsonObject.optInt("task_down_num");
        money = jsonObject.optInt("task_money");
        name = jsonObject.optString("task_name");
        subIcon = jsonObject.optString("sub_icon");
        startTime = jsonObject.optLong("start_time");
        endTime = jsonObject.optLong("end_time");
        subStepNum = jsonObject.optInt("sub_step_num");
        createTime = jsonObject.optLong("create_time");
        doneStatus = jsonObject.optInt("done_status");
    }
}
