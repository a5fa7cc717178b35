/*
 * Holds the account fields of a login or auto-login reply, filled in one pass by parse from a
 * JSONObject. Unlike the register and modify-password replies, it also carries today_money.
 */
package com.baidu.tryplaybox.account.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class LoginResponse extends AbsSerializableModel {
    public int uid;
    
    public String loginToken;
    
    public String avator;
    
    public String phone;
    
    public int regVersion;
    
    public int money;
    
    public int todayMoney;
    
    public int moneyTotal;
    
    public int permission;
    
    public int status;
    
    public int unlockTime;
    
    public void parse(Object obj) {
        // The cast throws ClassCastException for any other body type. optInt and optString do not
        // throw on absent keys; they return 0 and "", so a reply missing uid leaves uid at 0.
        JSONObject json = (JSONObject) obj;
        this.uid = json.optInt("uid");
        this.loginToken = json.optString("login_token");
        this.avator =  json.optString("avator");
        this.phone =  json.optString("phone");
        this.regVersion = json.optInt("reg_version");
        this.money = json.optInt("money");
        this.todayMoney = json.optInt("today_money");
        this.moneyTotal = json.optInt("money_total");
        this.permission = json.optInt("permission");
        this.status = json.optInt("status");
        this.unlockTime = json.optInt("unlock_time");
    }

}
