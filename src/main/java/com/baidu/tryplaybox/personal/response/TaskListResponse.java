/*
 * Reads a JSON object with user_money, list_num and a list array, turning each element into a
 * TaskItem in order.
 */
package com.baidu.tryplaybox.personal.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.personal.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListResponse extends AbsSerializableModel {

	public List<TaskItem> tasks = new ArrayList<TaskItem>();
	public int userMoney;
	public int listNum;
	
	public void parseResponse(Object data) throws JSONException {
		JSONObject jData = (JSONObject) data;
		userMoney = jData.optInt("user_money");
		// Taken from the payload, not counted from the parsed list.
		listNum = jData.optInt("list_num");
		JSONArray jTasks = jData.optJSONArray("list");
		for (int i = 0; i < jTasks.length(); i++) {
			JSONObject jTask = jTasks.getJSONObject(i);
			TaskItem task = new TaskItem();
			task.loadFromJson(jTask);
			// Appended, so a second parse adds to the earlier tasks.
			tasks.add(task);
		}
		
	}

}
