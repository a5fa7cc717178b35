/*
 * Holds one guess subject read from a JSON object: fillFromJson reads the id, download count,
 * reward, name and icon address under fixed keys.
 */
package com.baidu.tryplaybox.home.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class SubjectItem extends AbsSerializableData {

    public int taskId;
    public int money;
    public int downCount;
    public String name;
    public String iconUrl;

    /**
     * Uses the opt readers, so a missing key leaves 0 for numbers and an empty string for text
     * instead of throwing.
     */
    public void fillFromJson(JSONObject object) {
        taskId = object.optInt(TAG_TASK_ID);
        downCount = object.optInt(TAG_TASK_DOWN_NUM);
        money = object.optInt(TAG_TASK_MONEY);
        name = object.optString(TAG_TASK_NAME);
        iconUrl = object.optString(TAG_SUB_ICON);
    }

    private static final String TAG_TASK_ID = "task_id";
    private static final String TAG_TASK_DOWN_NUM = "task_down_num";
    private static final String TAG_TASK_MONEY = "task_money";
    private static final String TAG_TASK_NAME = "task_name";
    private static final String TAG_SUB_ICON = "sub_icon";
}
