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
    /**
     * A String here, unlike the int typeKey in GiftInfo and GiftSummary, so checks against 1 or 2
     * need a string compare or parse.
     */
    public String typeKey;  //礼品类型，1：电子卡 2：实物礼物
    public int numberUsed;  // 已经兑换的个数
    public int number;  // 礼品总个数
    public String typeIcon;  //礼品icon
    public String typeDesc;  //礼品描述

    public void parse(Object obj) {
        // obj must be a JSONObject or this throws ClassCastException; missing keys read as 0 or
        // "".
        JSONObject tmp = (JSONObject) obj;
        uid = tmp.optInt("uid");
        userTotalMoney = tmp.optInt("user_total_money");
        userMoney = tmp.optInt("user_money");
        giftName = tmp.optString("gift_name");
        giftTypeId = tmp.optInt("gift_type_id");
        money = tmp.optInt("money");
        typeKey = tmp.optString("type_key");
        numberUsed = tmp.optInt("number_used");
        number = tmp.optInt("number");
        typeIcon = tmp.optString("type_icon");
        typeDesc = tmp.optString("type_desc");
    }
}
