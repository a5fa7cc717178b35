/*
 * Invite statistics for one user, filled from the response JSON.
 */
package com.baidu.tryplaybox.invite.model;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class InviteInfo extends AbsSerializableModel {

    public String inviteCode;
    
    public int childNum;
    public int childEarnMoney;

    public int grandchildNum;
    public int grandchildEarnMoney;

    public void fromJson(Object object) {
        // Casts the body to JSONObject. Missing keys fall back to the JSON defaults: an empty
        // string for the code and 0 for each count and amount.
        final JSONObject json = (JSONObject) object;
        inviteCode = json.optString("invite_code");
        childNum = json.optInt("child_num");
        childEarnMoney = json.optInt("child_earn_money");
        grandchildNum = json.optInt("grandchild_num");
        grandchildEarnMoney = json.optInt("grandchild_earn_money");
    }

}
