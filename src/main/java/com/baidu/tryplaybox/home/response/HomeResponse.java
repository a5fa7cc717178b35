/*
 * Parses the recommend reply into two lists, tasks from the task array and subjects from the
 * subject array, with each element filled by its own item class.
 */
package com.baidu.tryplaybox.home.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.home.model.SubjectItem;
import com.baidu.tryplaybox.task.data.TaskSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeResponse extends AbsSerializableModel {

    public List<TaskSummary> tasks = new ArrayList<>();
    public List<SubjectItem> subjects = new ArrayList<>();

    public void parseJson(Object input) throws JSONException {
        // The input must be a JSONObject; anything else fails this cast.
        JSONObject object = (JSONObject) input;

        JSONArray taskArray = object.optJSONArray(TAG_TASK_LIST);
        // The null check in the loop condition lets a missing or non-array field yield an empty
        // list; getJSONObject throws if an element is not an object.
        for (int i = 0; taskArray != null && i < taskArray.length(); ++i) {
            TaskSummary item = new TaskSummary();
            item.fromJson(taskArray.getJSONObject(i));
            tasks.add(item);
        }

        JSONArray subjectArray = object.optJSONArray(TAG_SUBJECT_LIST);
        for (int i = 0; subjectArray != null && i < subjectArray.length(); i++) {
            SubjectItem item = new SubjectItem();
            item.fillFromJson(subjectArray.getJSONObject(i));
            subjects.add(item);
        }
    }

    private static final String TAG_TASK_LIST = "task_list";
    private static final String TAG_SUBJECT_LIST = "subject_list";

}
