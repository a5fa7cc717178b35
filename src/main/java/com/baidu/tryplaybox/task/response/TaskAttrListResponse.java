/*
 * Turns a JSON array of attribute objects into TaskAttr instances in attrList, keeping the array
 * order.
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.task.data.TaskAttr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskAttrListResponse extends AbsSerializableModel {

    public List<TaskAttr> attrList = new ArrayList<>();

    /**
     * An element that is not a JSONObject makes getJSONObject throw JSONException, leaving
     * attrList with the elements parsed before it; a non-array argument fails the cast.
     */
    public void parse(Object data) throws JSONException {
        JSONArray array = (JSONArray) data;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            TaskAttr task = new TaskAttr();
            task.fromJson(json);
            attrList.add(task);
        }
    }
}
