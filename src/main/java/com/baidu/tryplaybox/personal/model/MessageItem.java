/*
 * Holds one message read from JSON; missing keys give 0, an empty string or false.
 */
package com.baidu.tryplaybox.personal.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class MessageItem extends AbsSerializableData {

	public int msgId;
	public String title;
	public long time;
	public boolean isRead;
	public String url;
	
	public void loadFromJson(JSONObject jItem) {
		msgId = jItem.optInt("msg_id");
		title = jItem.optString("msg_title");
		// Any non-zero status counts as read.
		isRead = jItem.optInt("msg_read_status") != 0;
		time = jItem.optLong("msg_time") * 1000;
		url = jItem.optString("msg_url");
	}

}
