/*
 * Holds one shipping address read from a JSON object. loadFromJson uses the opt getters, so a
 * missing key leaves 0, an empty string or false. Sorting puts default addresses first.
 */
package com.baidu.tryplaybox.personal.model;

import com.baidu.tryplaybox.abs.AbsSerializableData;

import org.json.JSONObject;

public class AddressItem extends AbsSerializableData implements Comparable {

	public long addressId;
	public String receiver;
	public String province;
	public String city;
	public String district;
	public String detailAddress;
	public String zipCode;
	public String mobile;
	public boolean isDefault;
	public long createTime;
	
	public void loadFromJson(JSONObject jAddr) {
		addressId = jAddr.optLong("address_id");
		mobile = jAddr.optString("mobile");
		receiver = jAddr.optString("receiver");
		zipCode = jAddr.optString("zip_code");
		province = jAddr.optString("addr_provice");
		city = jAddr.optString("addr_city");
		district = jAddr.optString("addr_district");
		detailAddress = jAddr.optString("address");
		// Only a status of exactly 1 marks the default; 0, a missing key or any other number gives
		// false.
		isDefault = jAddr.optInt("status") == 1;
		createTime = jAddr.optLong("create_time");
	}
	
	@Override
	public int compareTo(Object another) {
		// The raw Comparable takes Object, so comparing with anything other than an AddressItem
		// throws ClassCastException.
		AddressItem compareObj = (AddressItem) another;
		return this.compareByDefault(compareObj);
	}
	
	/**
	 * 默认地址排在前面
	 */
	public int compareByDefault(AddressItem another) {	
		// A default address sorts ahead of one that is not; two with the same flag are equal.
		return this.isDefault == another.isDefault ? 0 : this.isDefault ? -1 : 1;
	}
}
