/*
 * Parses a page of tasks: listNum from "list_num" and one TaskItem per element of the "list"
 * array, kept in order.
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.task.data.TaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListResponse extends AbsSerializableModel {

    public int listNum = 0;
    public List<TaskItem> list = new ArrayList<>();

    /**
     * Unlike the money record parser, this uses getJSONArray, so a missing "list" throws
     * JSONException to the caller after listNum is set; list is appended to, not cleared.
     */
    public void parse(Object data) throws JSONException {
        JSONObject res = (JSONObject) data;
        listNum = res.optInt("list_num");
        JSONArray array = res.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            TaskItem task = new TaskItem();
            task.fromJson(json);
            this.list.add(task);
        }
    }
}
