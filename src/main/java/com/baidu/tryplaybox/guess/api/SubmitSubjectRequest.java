/*
 * Sends a user's chosen answers for one step of a task and parses the verdict into a
 * SubjectSubmitResult. create wraps the private constructor. The base class calls parseBody, which
 * returns the parsed result.
 */
package com.baidu.tryplaybox.guess.api;

import android.content.Context;

import com.baidu.tryplaybox.guess.response.SubjectSubmitResult;
import com.baidu.tryplaybox.net.BaseRequest;

import java.util.List;

import org.json.JSONException;

public class SubmitSubjectRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object o) throws JSONException {
        return parseResponse(o);
    }

    private static final String URL = "http://server.example/api/v1_2/user/doSubject";

    /**
     * stepId is sent as sub_step_id, the same key SubjectStep reads into subStepId.
     */
    public static SubmitSubjectRequest create(Context context, int userId, int taskId, int stepId, List<Integer> answers) {
        return new SubmitSubjectRequest(context, userId, taskId, stepId, answers);
    }

    private SubmitSubjectRequest(Context context, int userId, int taskId, int stepId, List<Integer> answers) {
        super(context, URL);
        putParam("uid", userId);
        putParam("task_id", taskId);
        putParam("sub_step_id", stepId);
        // The whole list goes in as a single parameter; how it is encoded is left to
        // BaseRequest.putParam.
        putParam("sub_answers", answers);
    }

    /**
     * A missing key in the verdict throws JSONException out of this method.
     */
    protected SubjectSubmitResult parseResponse(Object o) throws JSONException {
        SubjectSubmitResult result = new SubjectSubmitResult();
        result.parse(o);
        return result;
    }
}
