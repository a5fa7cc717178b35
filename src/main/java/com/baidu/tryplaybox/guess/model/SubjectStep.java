/*
 * One question step of a task, parsed from JSON together with its answer options. Each option gets
 * a letter label from its position before its own fields are read, so the first option is A and
 * the second is B. Every read is lenient: absent keys give defaults instead of exceptions.
 */
package com.baidu.tryplaybox.guess.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectStep extends AbsSerializableData {
    /**
     * These ten letters also cap how many options a step keeps.
     */
    private static final String[] OPTION_LABELS = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
    };

    public int subStepId;
    public String title;
    public int sort;
    /**
     * AnswersController treats a stepType of 1 as single choice and any other value as multiple
     * choice.
     */
    public int stepType;
    public String icon;
    public List<AnswerModel> answers = new ArrayList<AnswerModel>();

    public void fromJson(JSONObject jsonObject) {
        subStepId = jsonObject.optInt("sub_step_id");
        title = jsonObject.optString("title");
        sort = jsonObject.optInt("sort");
        stepType = jsonObject.optInt("step_type");
        icon = jsonObject.optString("icon");

        int count = OPTION_LABELS.length;
        JSONArray answerJsonList = jsonObject.optJSONArray("answer_list");
        // Options past the tenth are dropped, and a step without answer_list has none. fromJson
        // appends, so parsing twice into one instance repeats answers.
        for (int i = 0; answerJsonList != null && i < answerJsonList.length() && i < count; i++) {
            JSONObject json = answerJsonList.optJSONObject(i);
            AnswerModel answer = new AnswerModel();
            // The index picks the letter: for example, i = 2 gives "C".
            answer.label = OPTION_LABELS[i];
            answer.fromJson(json);
            answers.add(answer);
        }
    }
}
