/*
 * Parses the advert list body into AdvertItem objects and keeps them in adverts in the same order
 * as the JSON array.
 */
package com.baidu.tryplaybox.advert.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.advert.model.AdvertItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertListResponse extends AbsSerializableModel {

    public List<AdvertItem> adverts = new ArrayList<AdvertItem>();

    /**
     * Each call appends to adverts, so parsing twice into one instance keeps both sets of items.
     * If an element is not an object, getJSONObject throws JSONException, and the items added
     * before it stay in the list.
     */
    public void parse(Object params) throws JSONException {
        final JSONObject jsonObject = (JSONObject) params;
        final JSONArray dataArray = jsonObject.optJSONArray("list");
        for (int i = 0; i < dataArray.length(); i++) {
            final JSONObject dataObject = dataArray.getJSONObject(i);
            AdvertItem data = new AdvertItem();
            data.fromJson(dataObject);
            adverts.add(data);
        }
    }
}
