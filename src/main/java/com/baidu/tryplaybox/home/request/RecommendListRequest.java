/*
 * Builds the home recommend request and turns its reply into a HomeResponse. The private
 * constructor makes callers go through forUser or create, which put the user id and the task and
 * subject counts in as parameters; parseBody then hands the reply to parseRecommend.
 */
package com.baidu.tryplaybox.home.request;

import android.content.Context;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.home.response.HomeResponse;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class RecommendListRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object object) throws JSONException {
        return parseRecommend(object);
    }

    public static RecommendListRequest forUser(Context context) {
        // Asks for six recommended tasks and zero subjects for the uid that AccountManager
        // reports.
        return create(context, AccountManager.getInstance().getUid(context),
                6, 0);
    }

    public static RecommendListRequest create(Context context, int userId,
                                              int recommendSize, int subjectSize) {
        return new RecommendListRequest(context, userId, recommendSize, subjectSize);
    }

    private RecommendListRequest(Context context, int userId, int recommendSize,
                                 int subjectSize) {
        super(context, "http://server.example/api/v1_2/home/recommendList");
        putParam("uid", userId);
        putParam("task_size", recommendSize);
        putParam("subject_size", subjectSize);
    }

    protected HomeResponse parseRecommend(Object object)
            throws JSONException {
        // A fresh HomeResponse is made for each reply, since parseJson appends to its lists.
        HomeResponse res = new HomeResponse();
        res.parseJson(object);
        return res;
    }

}
