/*
 * Parses a page of the user's money records: the paging numbers start and total, the user's today,
 * total and current money, and one TaskSummary per element of "list".
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.task.data.TaskSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMoneyRecordResponse extends AbsSerializableModel {

    public int start = 0;
    public int total = 0;
    public int userTodayMoney;
    public int userTotalMoney;
    public int userMoney;

    public List<TaskSummary> list = new ArrayList<>();

    /**
     * Appends to list, so parsing twice leaves duplicates. Missing numeric keys read as 0, and a
     * missing or non-array "list" adds no tasks.
     */
    public void parse(Object data) throws JSONException {
        JSONObject res = (JSONObject) data;
        this.start = res.optInt("start");
        this.total = res.optInt("total");
        this.userTodayMoney = res.optInt("user_today_money");
        this.userTotalMoney = res.optInt("user_total_money");
        this.userMoney = res.optInt("user_money");
        JSONArray array = res.optJSONArray("list");
        // The null check sits in the loop condition, so a null array ends the loop before length()
        // is called; an element that is not an object throws from getJSONObject.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            TaskSummary task = new TaskSummary();
            task.fromJson(json);
            this.list.add(task);
        }
    }
}
