/*
 * Holds one set of earnings figures from a JSON object. parse copies three integer fields, and
 * because optInt is used, a missing key leaves 0.
 */
package com.baidu.tryplaybox.signin.model;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class MoneyInfo extends AbsSerializableModel {

    public int money;       // 总收益
    public int todayMoney;  // 今日收益
    public int moneyTotal;  // 累计收益

    public MoneyInfo() {
    }

    /**
     * The argument must be a JSONObject, or the cast fails.
     */
    public void parse(Object jso) {
        final JSONObject jo = (JSONObject) jso;

        money = jo.optInt("money");
        todayMoney = jo.optInt("today_money");
        moneyTotal = jo.optInt("money_total");

    }

}
