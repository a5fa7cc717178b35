/*
 * Builds the bonus-claim request for one user id and turns its raw body into a MoneyInfo.
 * BonusCallback reads the new money figures from that object.
 */
package com.baidu.tryplaybox.signin.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.MoneyInfo;

public class BonusRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object rawBody) {
        return parseBonus(rawBody);
    }

    public static BonusRequest create(Context context, int uid) {
        return new BonusRequest(context, uid);
    }

    private BonusRequest(Context context, int uid) {
        super(context, "http://api.example/api//v1_2/user/signBonus");
        // The uid is the only parameter, and doBonus has already checked that it is above zero.
        putParam("uid", uid);

    }

    protected MoneyInfo parseBonus(Object rawBody) {
        MoneyInfo moneyInfo = new MoneyInfo();
        moneyInfo.parse(rawBody);

        return moneyInfo;
    }
}
