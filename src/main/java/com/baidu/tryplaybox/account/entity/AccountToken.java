/*
 * Holds the signed-in account's data, built from a login, register or password-change reply and
 * passed around as a Parcelable. The three fromResponse overloads share create for the common
 * fields. Only the login overload copies todayMoney, so tokens built from the other two keep it at
 * 0. writeToParcel fixes the field order that AccountTokenCreator must read back.
 */
package com.baidu.tryplaybox.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.account.response.ModifyPwdResponse;
import com.baidu.tryplaybox.account.response.RegisterResponse;

/**
 * The signed-in account: uid, login token, avatar, phone and the three money figures. Written to
 * a Parcel in the order AccountTokenCreator reads it.
 */
public class AccountToken implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; it must read
     * fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<AccountToken> CREATOR = new AccountTokenCreator();

    private int uid;
    private int money;
    private int todayMoney;
    private int moneyTotal;
    private String avator;
    private String phone;
    private String loginToken;

    /**
     * Leaves every int at 0 and every string null; the factories then fill it field by field.
     */
    public AccountToken() {
    }

    public static AccountToken fromResponse(LoginResponse response) {
        AccountToken token = create(response.uid, response.loginToken, response.avator, response.phone,
                response.money, response.moneyTotal);
        // Set after create because create takes no todayMoney parameter.
        token.todayMoney = response.todayMoney;
        return token;
    }

    /**
     * todayMoney stays 0 on this path, since create never sets it.
     */
    public static AccountToken fromResponse(RegisterResponse response) {
        return create(response.uid, response.loginToken, response.avator, response.phone,
                response.money, response.moneyTotal);
    }

    public static AccountToken fromResponse(ModifyPwdResponse response) {
        return create(response.uid, response.loginToken, response.avator, response.phone,
                response.money, response.moneyTotal);
    }

    private static AccountToken create(int uid, String loginToken, String avator, String phone,
                                       int money, int moneyTotal) {
        AccountToken token = new AccountToken();
        token.uid = uid;
        token.loginToken = loginToken;
        token.avator = avator;
        token.phone = phone;
        token.money = money;
        token.moneyTotal = moneyTotal;
        return token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(int todayMoney) {
        this.todayMoney = todayMoney;
    }

    public int getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(int moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints first, then strings: uid, money, todayMoney, moneyTotal, avator, phone, loginToken.
        // Reordering or adding a field needs the same change in AccountTokenCreator, or the values
        // read back shift into the wrong fields.
        dest.writeInt(uid);
        dest.writeInt(money);
        dest.writeInt(todayMoney);
        dest.writeInt(moneyTotal);
        dest.writeString(avator);
        dest.writeString(phone);
        dest.writeString(loginToken);
    }
}
