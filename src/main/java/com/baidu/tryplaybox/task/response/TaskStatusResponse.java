/*
 * Reduces a JSON reply to a success flag: a "status" of 0 means success, and a missing status also
 * reads as 0.
 */
package com.baidu.tryplaybox.task.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class TaskStatusResponse extends AbsSerializableModel {

    public boolean success;

    public void parse(Object data) {
        JSONObject json = (JSONObject) data;
        this.success = json.optInt("status") == 0;
    }
}
