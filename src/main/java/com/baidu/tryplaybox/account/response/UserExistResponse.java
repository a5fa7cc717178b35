/*
 * Holds the four fields of the user-exist reply, read by parse from a JSONObject. Absent keys
 * become 0 or "", and a body that is not a JSONObject throws at the cast.
 */
package com.baidu.tryplaybox.account.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class UserExistResponse extends AbsSerializableModel {
    public int uid;
    
    public String key;
    
    public String phone;
    
    public int regVersion;
    
    public void parse(Object obj) {
        JSONObject json = (JSONObject) obj;
        this.uid = json.optInt("uid");
        this.key = json.optString("key");
        this.phone = json.optString("phone");
        this.regVersion = json.optInt("reg_version");
    }

}
