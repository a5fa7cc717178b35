/*
 * One gift as returned in a list page, filled field by field from JSON by fromJson; GiftSummary
 * copies every field except realMoney and realLastNumber.
 */
package com.baidu.tryplaybox.exchange.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class GiftInfo extends AbsSerializableData {
	public int uid;
	public String giftName;
	public int giftTypeId;
	public int money;
	public int typeKey;
	public int numberUsed;
	public int number;
	public String typeIcon;
	public String giftContent;
	public int realMoney;
	public int realLastNumber;

	public void fromJson(JSONObject jsonObject) {
		uid = jsonObject.optInt("uid");
		giftName = jsonObject.optString("gift_name");
		giftTypeId = jsonObject.optInt("gift_type_id");
		money = jsonObject.optInt("money");
		// Read as an int, so GiftListViewHolder can compare it directly with 1 and 2.
		typeKey = jsonObject.optInt("type_key");
		numberUsed = jsonObject.optInt("number_used");
		number = jsonObject.optInt("number");
		typeIcon = jsonObject.optString("type_icon");
		giftContent = jsonObject.optString("gift_content");
		realMoney = jsonObject.optInt("real_money");
		realLastNumber = jsonObject.optInt("real_last_number");
	}
}
