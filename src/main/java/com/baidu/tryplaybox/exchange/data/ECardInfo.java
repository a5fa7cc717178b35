/*
 * Holds one e-card purchase read from a JSON object: user, coins spent, face value, activation
 * time, card string and icon.
 */
package com.baidu.tryplaybox.exchange.data;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class ECardInfo extends AbsSerializableModel {

    public int uid;						//用户ID
    public int money;					//购买所使用的乐币
    public int moneyTotal;				//卡的面值
    public long activeTime;				//激活时间
    public String card;					//卡密
    public String giftIcon;				//礼品类型icon

    public void parse(Object obj) {
        // Any argument other than a JSONObject fails here with a ClassCastException; missing keys
        // fall back to org.json defaults instead of throwing.
        JSONObject json = (JSONObject) obj;
        uid = json.optInt("uid");
        money = json.optInt("money");
        moneyTotal = json.optInt("money_total");
        // Read as long and scaled by 1000, e.g. 1600 becomes 1600000, so the product cannot
        // overflow int.
        activeTime = json.optLong("active_time") * 1000;
        card = json.optString("card");
        giftIcon = json.optString("gift_icon");
    }
}
