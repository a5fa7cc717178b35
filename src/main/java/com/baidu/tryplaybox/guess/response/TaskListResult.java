/*
 * One page of the task list: the offset for the next request, the total, and the parsed GuessTask
 * entries. start and total are required; the list is optional.
 */
package com.baidu.tryplaybox.guess.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.guess.model.GuessTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListResult extends AbsSerializableModel {

    public int start;
    public int total;
    public List<GuessTask> tasks = new ArrayList<GuessTask>();

    public void parse(Object o) throws JSONException {
        JSONObject json = (JSONObject) o;

        // SubjectListLoader sends this start back with the next page request.
        start = json.getInt("start");
        total = json.getInt("total");

        // A page without a list (or with a null one) has no tasks.
        JSONArray list = json.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            // The array itself may be absent, but each entry in it must be an object, or
            // getJSONObject throws.
            JSONObject jsonObject = list.getJSONObject(i);
            GuessTask task = new GuessTask();
            task.fromJson(jsonObject);
            tasks.add(task);
        }
    }
}
