/*
 * Holds one task read from JSON through the opt getters, so missing keys give 0 or an empty
 * string.
 */
package com.baidu.tryplaybox.personal.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class TaskItem extends AbsSerializableData {

	public String title;
	public int taskId;
	public int taskStepId;
	public int giftTypeId;
	public int giftId;
	public int doMoney;
	public int curMoney;
	public long createTime;

	public void loadFromJson(JSONObject jItem) {
		title = jItem.optString("title");
		taskId = jItem.optInt("task_id");
		taskStepId = jItem.optInt("task_step_id");
		giftTypeId = jItem.optInt("gift_type_id");
		giftId = jItem.optInt("gift_id");
		doMoney = jItem.optInt("do_money");
		curMoney = jItem.optInt("cur_money");
		// Scaled by 1000 as a long, so 1700 becomes 1700000.
		createTime = jItem.optLong("create_time") * 1000;
	}

}
