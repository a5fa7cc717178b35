/*
 * Parses a download task's detail from a JSON object: parse reads the scalar fields, then picture
 * URLs into picList and steps into stepList as TaskStep objects. Each list is read inside its own
 * try block, so a failure in one keeps the other list and all scalar fields.
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.task.data.TaskStep;
import com.baidu.tryplaybox.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskDetailResponse extends AbsSerializableModel {

    public int taskId;
    public int downNum;
    public int money;
    public String desc;
    public String appName;
    public int appSize;
    public String appIcon;
    public String appFileUrl;
    public String appPackage;
    public int appVersionCode;
    public long startTime;
    public long endTime;
    public long createTime;

    public int status;
    public int doAfterTime;

    public ArrayList<String> picList = new ArrayList<>();

    public ArrayList<TaskStep> stepList = new ArrayList<>();

    /**
     * Both lists are appended to, so calling parse twice on one instance duplicates their entries.
     */
    public void parse(Object data) {
        JSONObject json = (JSONObject) data;

        this.taskId = json.optInt("task_id");
        this.downNum = json.optInt("task_down_num");
        this.money = json.optInt("task_money");
        this.desc = json.optString("task_desc");
        this.appName = json.optString("app_name");
        this.appSize = json.optInt("app_size");
        this.appIcon = json.optString("app_icon");
        this.appFileUrl = json.optString("app_file_url");
        this.appPackage = json.optString("app_package");
        this.appVersionCode = json.optInt("app_version_code");
        // Times are scaled from seconds to milliseconds, e.g. 45 becomes 45000, while doAfterTime
        // below is kept unscaled.
        this.startTime = json.optLong("start_time") * 1000;
        this.endTime = json.optLong("end_time") * 1000;
        this.createTime = json.optLong("create_time") * 1000;
        this.status = json.optInt("status");
        this.doAfterTime = json.optInt("do_after_time");
        try {
            // A missing or non-array "pic_list" throws from getJSONArray, which the catch absorbs,
            // leaving picList empty; blank URLs are not added.
            JSONArray array = json.getJSONArray("pic_list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String url = array.optString(i);
                    if (!StringUtils.isEmpty(url)) {
                        picList.add(url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = json.getJSONArray("step_list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // The cast throws for a non-object element, ending the loop there: steps
                    // before it stay in stepList and later ones are dropped.
                    JSONObject obj = (JSONObject) array.get(i);
                    TaskStep stepTask = new TaskStep();
                    stepTask.fromJson(obj);
                    stepList.add(stepTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
