/*
 * Builds the request that claims one reward for a user, sending uid, up_id and up_type, and parses
 * the reply into a UserAward.
 */
package com.baidu.tryplaybox.award.request;

import android.content.Context;

import com.baidu.tryplaybox.award.response.UserAward;
import com.baidu.tryplaybox.net.BaseRequest;

public class GrowBonusRequest extends BaseRequest {
    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }

    public static GrowBonusRequest create(Context c, int uid, int upId, int upType) {
        return new GrowBonusRequest(c, uid, upId, upType);
    }

    private GrowBonusRequest(Context c, int uid, int upId, int upType) {
        super(c, "http://games.example/api//v1_2/user/getGrowBonus");
        putParam("uid", uid);
        putParam("up_id", upId);
        putParam("up_type", upType);
    }

    /**
     * parseBody delegates here, so the reply body is a UserAward filled by its own parseJson.
     */
    protected UserAward parseResult(Object data) {
        UserAward award = new UserAward();
        award.parseJson(data);
        return award;
    }
}
