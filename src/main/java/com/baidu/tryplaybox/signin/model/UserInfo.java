/*
 * Holds a user's account, earnings and sign-in state, read from one JSON object by parse in a
 * single pass. The earnings and sign-in keys are the same ones MoneyInfo and SignInfo read, so one
 * response can fill all three models.
 */
package com.baidu.tryplaybox.signin.model;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class UserInfo extends AbsSerializableModel {

    public int uid;         // 用户id
    public String loginToken;  // 记录登录状态的
    public String avatar;   // 用户头像
    public String phone;    // 手机号码
    public int regVersion;  // 注册版本号

    public int money;       // 总收益
    public int todayMoney;  // 今日收益
    public int moneyTotal;  // 累计收益
    public int permission;
    /**
     * 用户状态值
     */
    public int status;
    public int unlockTime;

    public int signNum;
    public int signStatus;
    public int signBonus;

    public UserInfo() {
    }

    public void parse(Object jso) {
        // The argument must be a JSONObject, or this cast fails. A missing integer key gives 0 and
        // a missing string key gives an empty string.
        final JSONObject jo = (JSONObject)jso;

        uid = jo.optInt("uid");
        loginToken = jo.optString("login_token");
        avatar = jo.optString("avator");
        phone = jo.optString("phone");
        regVersion = jo.optInt("reg_version");
        money = jo.optInt("money");
        todayMoney = jo.optInt("today_money");
        moneyTotal = jo.optInt("money_total");
        permission = jo.optInt("permission");
        status = jo.optInt("status");
        unlockTime = jo.optInt("unlock_time");

        signNum = jo.optInt("sign_num");
        signStatus = jo.optInt("sign_status");
        signBonus = jo.optInt("sign_bonus");

    }

}
