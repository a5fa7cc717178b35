/*
 * Reads a JSON object holding list_num and a list array, turning each array element into a
 * GiftItem in order.
 */
package com.baidu.tryplaybox.personal.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.personal.model.GiftItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftListResponse extends AbsSerializableModel {

	public List<GiftItem> gifts = new ArrayList<GiftItem>();
	public int listNum;
	
	public void parseResponse(Object data) throws JSONException {
		JSONObject jData = (JSONObject) data;
		// Taken from the payload as given, not from the list size.
		listNum = jData.optInt("list_num");
		JSONArray jGifts = jData.optJSONArray("list");
		for (int i = 0; i < jGifts.length(); i++) {
			JSONObject jGift = jGifts.getJSONObject(i);
			GiftItem gift = new GiftItem();
			gift.loadFromJson(jGift);
			// Appended, so parsing twice accumulates items.
			gifts.add(gift);
		}
	}

}
