/*
 * Parses an activity task's detail from a JSON object: parse reads the scalar fields, turning
 * times into milliseconds, and collects the non-empty picture URLs into picList.
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskActivityResponse extends AbsSerializableModel {

    public static int TYPE_ACTIVITY_A = 1;
    public static int STATUS_ATTENDED = 3;

    public int taskId;
    public int money;
    public int downNum;
    public String desc;
    public String name;
    public String actIcon;
    public String actUrl;
    public long startTime;
    public long endTime;
    public long createTime;

    public int status;

    public ArrayList<String> picList = new ArrayList<>();

    /**
     * The argument must be a JSONObject or the cast throws; picList is appended to, so a second
     * parse adds the same URLs again.
     */
    public void parse(Object data) {
        JSONObject json = (JSONObject) data;

        this.taskId = json.optInt("task_id");
        this.money = json.optInt("task_money");
        this.downNum = json.optInt("task_down_num");
        this.desc = json.optString("task_desc");
        this.name = json.optString("task_name");
        this.actIcon = json.optString("act_icon");
        this.actUrl = json.optString("act_url");
        // Seconds times 1000 give milliseconds, so 60 becomes 60000, and a missing key gives 0.
        this.startTime = json.optLong("start_time") * 1000;
        this.endTime = json.optLong("end_time") * 1000;
        this.createTime = json.optLong("create_time") * 1000;
        this.status = json.optInt("status");
        try {
            // getJSONArray throws when "pic_list" is missing or not an array; the catch keeps the
            // fields already read and leaves picList as collected so far.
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
    }
}
