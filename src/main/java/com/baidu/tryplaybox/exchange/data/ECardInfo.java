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
        JSONObject tmp = (JSONObject) obj;
        uid = tmp.optInt("uid");
        money = tmp.optInt("money");
        moneyTotal = tmp.optInt("money_total");
        // Seconds are stored as milliseconds, e.g. 86400 becomes 86400000; the product is long, so
        // it does not overflow int.
        activeTime = tmp.optLong("active_time") * 1000;
        card = tmp.optString("card");
        giftIcon = tmp.optString("gift_icon");
    }
}
