/*
 * Reads one advert's fields from a JSON object in the advert list response, mapping its snake_case
 * keys onto fields.
 */
package com.baidu.tryplaybox.advert.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class AdvertItem extends AbsSerializableData {

    public int adId;
    public int adType;
    public int otherType;
    public String otherInfo;
    public int giftTypeKey;
    public String adTitle;
    public String attachFile;
    public String createTime;

    /**
     * optInt and optString do not throw when a key is missing. An absent number becomes 0, so a
     * missing other_type means no click action. An absent string becomes the empty string, so no
     * field here is left null by a missing key.
     */
    public void fromJson(JSONObject dataObject) {
        adId = dataObject.optInt("aid");
        adType = dataObject.optInt("ad_type");
        otherType = dataObject.optInt("other_type");
        otherInfo = dataObject.optString("other_info");
        giftTypeKey = dataObject.optInt("gift_type_key");
        adTitle = dataObject.optString("ad_title");
        attachFile = dataObject.optString("attach_file");
        createTime = dataObject.optString("create_time");
    }
}
