/*
 * Reads a JSON object with list_num and a list array, turning each element into a MessageItem in
 * array order.
 */
package com.baidu.tryplaybox.personal.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.personal.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponse extends AbsSerializableModel {

	public List<MessageItem> messages = new ArrayList<MessageItem>();
	public int listNum;
	
	public void parseResponse(Object data) throws JSONException {
		JSONObject jData = (JSONObject) data;
		// Taken from the payload, so it can differ from the number of messages actually parsed.
		listNum = jData.optInt("list_num");
		
		JSONArray jMsgs = jData.optJSONArray("list");
		for (int i = 0; i < jMsgs.length(); i++) {
			JSONObject jMsg = jMsgs.getJSONObject(i);
			MessageItem msg = new MessageItem();
			msg.loadFromJson(jMsg);
			// Appended, so parsing twice accumulates messages.
			messages.add(msg);
		}
	}

}
