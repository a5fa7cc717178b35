/*
 * The full state of one task for a user. It holds the user's progress (status, right count,
 * earnings, completed step ids, current step), the task's descriptive fields, and its ordered
 * steps with answer options. parse reads the top level with strict getters, so an absent or
 * mistyped key throws JSONException and leaves the object partly filled. Each step is handed to
 * SubjectStep.fromJson, which reads leniently.
 */
package com.baidu.tryplaybox.guess.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.guess.model.SubjectStep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailResult extends AbsSerializableModel {
    /**
     * The user's progress on this task, read first.
     */
    public int doneStatus;
    public int doneRightNum;
    public int doneEarnMoney;
    public int doneStepNum;
    public int currentStepId;
    public List<Integer> doneStepIds = new ArrayList<Integer>();

    /**
     * The task's own description. Several fields mirror those in GuessTask.
     */
    public int taskId;
    public int taskDownNum;
    public int taskMoney;
    public int platform;
    public String taskName;
    public int taskType;
    public String subIcon;
    public String subBigIcon;
    public long startTime;
    public long endTime;
    public long createTime;
    public int subStepNum;
    public List<SubjectStep> steps = new ArrayList<SubjectStep>();

    public void parse(Object o) throws JSONException {
        // If the body is not a JSONObject, this cast throws ClassCastException rather than
        // JSONException.
        JSONObject json = (JSONObject) o;
        doneStatus = json.getInt("done_status");
        doneRightNum = json.getInt("done_right_num");
        doneEarnMoney = json.getInt("done_earn_money");
        doneStepNum = json.getInt("done_step_num");
        currentStepId = json.getInt("current_step_id");

        // Ids are appended to the existing list, so reusing an instance duplicates them.
        JSONArray doneIds = json.getJSONArray("done_step_ids");
        for (int i = 0; i < doneIds.length(); i++) {
            doneStepIds.add(doneIds.getInt(i));
        }

        taskId = json.getInt("task_id");
        taskDownNum = json.getInt("task_down_num");
        taskMoney = json.getInt("task_money");
        platform = json.getInt("platform");
        taskName = json.getString("task_name");
        taskType = json.getInt("task_type");
        subIcon = json.getString("sub_icon");
        subBigIcon = json.getString("sub_big_icon");
        startTime = json.getLong("start_time");
        endTime = json.getLong("end_time");
        createTime = json.getLong("create_time");
        subStepNum = json.getInt("sub_step_num");

        // Steps stay in array order; each step's sort value is stored but not applied here.
        JSONArray stepArray = json.getJSONArray("step_list");
        for (int i = 0; i < stepArray.length(); i++) {
            // getJSONObject throws for a non-object entry, unlike the optional reads inside
            // SubjectStep.
            JSONObject jsonObject = stepArray.getJSONObject(i);
            SubjectStep step = new SubjectStep();
            step.fromJson(jsonObject);
            steps.add(step);
        }
    }
}
