/*
 * Holds the new account's fields from a registration reply. parse copies each JSON key into the
 * matching field, with snake_case keys mapping to camelCase fields, such as money_total to
 * moneyTotal.
 */
package com.baidu.tryplaybox.account.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class RegisterResponse extends AbsSerializableModel {
    public int uid;
    
    public String loginToken;
    
    public String avator;
    
    public String phone;
    
    public int regVersion;
    
    public int money;
    
    public int moneyTotal;
    
    public int permission;
    
    public int status;
    
    public int unlockTime;
    
    public void parse(Object obj) {
        // Missing keys give 0 for ints and "" for strings. Only a body of the wrong type fails,
        // and it fails at this cast.
        JSONObject json = (JSONObject) obj;
        this.uid = json.optInt("uid");
        this.loginToken = json.optString("login_token");
        this.avator =  json.optString("avator");
        this.phone =  json.optString("phone");
        this.regVersion = json.optInt("reg_version");
        this.money = json.optInt("money");
        this.moneyTotal = json.optInt("money_total");
        this.permission = json.optInt("permission");
        this.status = json.optInt("status");
        this.unlockTime = json.optInt("unlock_time");
    }

}
