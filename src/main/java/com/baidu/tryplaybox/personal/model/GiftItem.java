/*
 * Holds one gift entry read from a JSON object through the opt getters, so any missing key leaves
 * 0 or an empty string.
 */
package com.baidu.tryplaybox.personal.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class GiftItem extends AbsSerializableData {
	
	
	public String giftName;
	public String giftTypeName;
	public int giftTypeId;
	public int giftId;
	public String typeDesc;
	public int typeKey;
	public String typeIcon;
	public String card;
	public long activeTime;
	public int number;
	public int status;
	public int giftMoney;
	public String address;
	
	public void loadFromJson(JSONObject jItem) {
		giftName = jItem.optString("gift_name");
		giftTypeName = jItem.optString("gift_type_name");
		giftTypeId = jItem.optInt("gift_type_id");
		giftId = jItem.optInt("gift_id");
		typeDesc = jItem.optString("type_desc");
		typeKey = jItem.optInt("type_key");
		typeIcon = jItem.optString("type_icon");
		card = jItem.optString("card");
		// Multiplied by 1000, so 1700 becomes 1700000; a missing key stays 0, and the product is
		// computed as a long.
		activeTime = jItem.optLong("active_time") * 1000;
		number = jItem.optInt("number");
		status = jItem.optInt("status");
		giftMoney = jItem.optInt("gift_money");
		address = jItem.optString("address");
	}

}
