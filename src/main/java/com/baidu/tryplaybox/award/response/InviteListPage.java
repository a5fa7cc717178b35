/*
 * Parses one page of the invite list in the same shape as the grow list: list_num, plus a TaskItem
 * for every object in the list array.
 */
package com.baidu.tryplaybox.award.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.award.task.TaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteListPage extends AbsSerializableModel {
    public int listNum;
    public List<TaskItem> items = new ArrayList<TaskItem>();

    /**
     * Entries are appended to the existing list, so reusing an instance keeps earlier items. A
     * non-object entry raises JSONException.
     */
    public void parseJson(Object response) throws JSONException {
        // response must be a JSONObject; any other type fails this cast.
        final JSONObject json = (JSONObject) response;
        // A missing list_num yields 0.
        listNum = json.optInt("list_num");
        // optJSONArray returns null for a missing or non-array list, and the loop condition treats
        // that as zero entries.
        final JSONArray arr = json.optJSONArray("list");
        TaskItem item;
        for (int i = 0; arr != null && i < arr.length(); i++) {
            final JSONObject itemJson = arr.getJSONObject(i);
            item = new TaskItem();
            item.fromJson(itemJson);
            items.add(item);
        }
    }
}
