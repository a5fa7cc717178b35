/*
 * Reads a user's id and award amounts from a JSON object; a missing key leaves the matching field
 * at zero.
 */
package com.baidu.tryplaybox.award.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class UserAward extends AbsSerializableModel {
    public int uid;
    public int money;
    public int moneyTotal;

    public void parseJson(Object response) {
        final JSONObject json = (JSONObject) response;
        uid = json.optInt("uid");
        money = json.optInt("money");
        moneyTotal = json.optInt("money_total");
    }
}
