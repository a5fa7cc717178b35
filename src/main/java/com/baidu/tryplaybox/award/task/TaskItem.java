/*
 * Holds one task entry, filled by fromJson from a JSON object; each missing key yields zero or an
 * empty title. TaskState.create copies these fields into a state object.
 */
package com.baidu.tryplaybox.award.task;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class TaskItem extends AbsSerializableData {
    public int upId;
    public int upType;
    public String title;
    public int curProgress;
    public int totalProgress;
    public int money;
    public int status;

    public void fromJson(final JSONObject json) {
        upId = json.optInt("up_id");
        upType = json.optInt("up_type");
        title = json.optString("title");
        curProgress = json.optInt("cur_progress");
        totalProgress = json.optInt("total_progress");
        money = json.optInt("money");
        status = json.optInt("status");
    }
}
