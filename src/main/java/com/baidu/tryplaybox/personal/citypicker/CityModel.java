/*
 * Holds one city's name and its districts; CityXmlHandler fills it during parsing and
 * CityPickerDialog reads it to build each city's district list.
 */
package com.baidu.tryplaybox.personal.citypicker;

import java.util.List;

public class CityModel {

	private String name;
	private List<DistrictModel> districts;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DistrictModel> getDistricts() {
		return districts;
	}

	public void setDistricts(List<DistrictModel> districts) {
		this.districts = districts;
	}

	@Override
	public String toString() {
		return "CityModel [name=" + name + ", districtList=" + districts + "]";
	}

}
