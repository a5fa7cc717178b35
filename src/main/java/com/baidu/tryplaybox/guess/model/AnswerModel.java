/*
 * One selectable option of a quiz step, read from JSON. label is not part of the JSON; SubjectStep
 * assigns it by position.
 */
package com.baidu.tryplaybox.guess.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class AnswerModel extends AbsSerializableData {

    public int answerId;
    public String title;
    public String label;

    /**
     * An absent answer_id becomes 0, and an absent title becomes an empty string.
     */
    public void fromJson(JSONObject jsonObject) {
        answerId = jsonObject.optInt("answer_id");
        title = jsonObject.optString("title");
    }
}
