/*
 * Rebuilds AccountToken objects from a Parcel for Android's Parcelable machinery. createFromParcel
 * and newArray only delegate to fromParcel and newTokenArray.
 */
package com.baidu.tryplaybox.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountTokenCreator implements
        Parcelable.Creator<AccountToken> {

    @Override
    public AccountToken createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public AccountToken[] newArray(int size) {
        return newTokenArray(size);
    }

    public AccountToken fromParcel(Parcel source) {
        AccountToken token = new AccountToken();
        // Parcel values are positional, so these reads must keep the exact order and types in
        // which the token was written: four ints, then the avatar, phone and login token strings.
        token.setUid(source.readInt());
        token.setMoney(source.readInt());
        token.setTodayMoney(source.readInt());
        token.setMoneyTotal(source.readInt());
        token.setAvator(source.readString());
        token.setPhone(source.readString());
        token.setLoginToken(source.readString());
        return token;
    }

    public AccountToken[] newTokenArray(int size) {
        return new AccountToken[size];
    }

}
