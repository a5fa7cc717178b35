/*
 * Turns a JSON array of address objects into AddressItem instances, in array order.
 */
package com.baidu.tryplaybox.personal.response;

import com.baidu.tryplaybox.abs.AbsSerializableModel;
import com.baidu.tryplaybox.personal.model.AddressItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListResponse extends AbsSerializableModel {

	public List<AddressItem> addresses = new ArrayList<AddressItem>();
	
	public void parseResponse(Object data) throws JSONException {
		// data must be a JSONArray, and getJSONObject throws JSONException for any element that is
		// not an object.
		JSONArray jAddrs = (JSONArray) data;
		for (int i = 0; i < jAddrs.length(); i++) {
			JSONObject jAddr = jAddrs.getJSONObject(i);
			AddressItem addrItem = new AddressItem();
			addrItem.loadFromJson(jAddr);
			// Items are appended, so a second parse adds to the earlier results.
			addresses.add(addrItem);
		}
	}

}
