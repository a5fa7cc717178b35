/*
 * Parses one page of the gift list: the user's coin balance, a count, and one GiftInfo per element
 * of the "list" array, appended to a list that starts empty.
 */
package com.baidu.tryplaybox.exchange.data;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.exchange.model.GiftInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftListResponse extends AbsSerializableModel {

	public int userMoney = 0; // 用户游币
	public int listNum = 0;

	public List<GiftInfo> list = new ArrayList<>();

	public void parse(Object obj) throws JSONException {
		JSONObject jsonObject = (JSONObject) obj;
		listNum = jsonObject.optInt("list_num");
		userMoney = jsonObject.optInt("user_money");
		JSONArray gifts = jsonObject.optJSONArray("list");
		// A missing or non-array "list" leaves the list empty, which GiftListProvider then reads
		// as a short page.
		if (null != gifts) {
			for (int i = 0; i < gifts.length(); i++) {
				// Throws JSONException if an element is not an object, stopping the parse with
				// earlier gifts already appended.
				JSONObject giftObject = gifts.getJSONObject(i);
				GiftInfo gift = new GiftInfo();
				gift.fromJson(giftObject);
				list.add(gift);
			}
		}
	}
}
