package com.baidu.tryplaybox.signin.model;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

/**
 * Holds sign-in figures from a JSON object. parse casts its argument to JSONObject and reads three
 * integers, each 0 when its key is absent.
 */
public class SignInfo extends AbsSerializableModel {

    public int signNum;
    public int signStatus;
    public int signBonus;

    public SignInfo() {
    }

    public void parse(Object jso) {
        final JSONObject jo = (JSONObject) jso;

        signNum = jo.optInt("sign_num");
        signStatus = jo.optInt("sign_status");
        signBonus = jo.optInt("sign_bonus");
    }

}
