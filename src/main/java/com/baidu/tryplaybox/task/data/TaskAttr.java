/*
 * Holds one task attribute read from a JSON object; TaskSortable.fromAttr copies these fields into
 * a sortable form, renaming attrStatus, attrName, attrType and attrLength.
 */
package com.baidu.tryplaybox.task.data;

import org.json.JSONObject;

import com.baidu.tryplaybox.abs.AbsSerializableData;

public class TaskAttr extends AbsSerializableData{

    public int taskId;
    public int attrId;
    public int sort;
    public String hint;
    public int attrStatus;
    public String attrName;
    public int attrType;
    public int attrLength;

    /**
     * Overwrites every field from json, so no key is required: with org.json a missing or
     * unconvertible key leaves 0 for numbers and an empty string for text. The hint comes from the
     * "attr_hint" key.
     */
    public void fromJson(JSONObject json) {
        this.taskId = json.optInt("task_id");
        this.attrId = json.optInt("attr_id");
        this.sort = json.optInt("sort");
        this.hint = json.optString("attr_hint");
        this.attrStatus = json.optInt("attr_status");
        this.attrName = json.optString("attr_name");
        this.attrType = json.optInt("attr_type");
        this.attrLength = json.optInt("attr_length");
    }
}
