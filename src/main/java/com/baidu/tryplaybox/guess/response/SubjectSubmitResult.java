/*
 * The verdict for one submitted step: whether the answer was right, the list of answer ids, and
 * the task's running totals. Every key is required, so an absent or mistyped one throws
 * JSONException partway through parsing.
 */
package com.baidu.tryplaybox.guess.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectSubmitResult extends AbsSerializableModel {

    public boolean answerRight;
    public List<Integer> answerIds = new ArrayList<Integer>();
    public int doneStatus;
    public int doneRightNum;
    public int doneEarnMoney;
    public int totalNum;

    public void parse(Object o) throws JSONException {
        JSONObject json = (JSONObject) o;
        // Only a value of 1 counts as right; 0 or any other number counts as wrong.
        answerRight = json.getInt("answer_right") == 1;
        JSONArray ids = json.getJSONArray("answer_ids");
        // Ids are appended, so parsing twice into one instance accumulates them.
        for (int i = 0; i < ids.length(); i++) {
            answerIds.add(ids.getInt(i));
        }

        doneStatus = json.getInt("done_status");
        doneRightNum = json.getInt("done_right_num");
        doneEarnMoney = json.getInt("done_earn_money");
        totalNum = json.getInt("total_num");
    }
}
