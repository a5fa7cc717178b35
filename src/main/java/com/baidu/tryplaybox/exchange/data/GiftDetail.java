/*
 * Holds the detail of one gift type read from a JSON object: the balances the user may spend as
 * member and non-member, the coin price, stock used and total, and the display icon and text.
 */
package com.baidu.tryplaybox.exchange.data;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class GiftDetail extends AbsSerializableModel {

    public int uid;  // 用户id
    public int userTotalMoney;  // 用户开通会员后，可以使用的金额
    public int userMoney;  // 非会员用户，可以使用的金额
    public String giftName;  // 礼品名称
    public int giftTypeId;  // 礼品ID
    public int money;  //需要消耗的游币
    public String typeKey;  //礼品类型，1：电子卡 2：实物礼物
    public int numberUsed;  // 已经兑换的个数
    public int number;  // 礼品总个数
    public String typeIcon;  //礼品icon
    public String typeDesc;  //礼品描述

    public void parse(Object obj) {
        // Anything but a JSONObject throws ClassCastException; absent keys take org.json defaults
        // rather than failing.
        JSONObject json = (JSONObject) obj;
        uid = json.optInt("uid");
        userTotalMoney = json.optInt("user_total_money");
        userMoney = json.optInt("user_money");
        giftName = json.optString("gift_name");
        giftTypeId = json.optInt("gift_type_id");
        money = json.optInt("money");
        // Kept as a String here, while GiftInfo reads the same key as an int.
        typeKey = json.optString("type_key");
        numberUsed = json.optInt("number_used");
        number = json.optInt("number");
        typeIcon = json.optString("type_icon");
        typeDesc = json.optString("type_desc");
    }
}
