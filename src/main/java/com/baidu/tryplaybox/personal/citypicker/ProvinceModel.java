/*
 * Holds one province's name and its cities, built by CityXmlHandler and read by CityPickerDialog
 * to fill its province and city lists.
 */
package com.baidu.tryplaybox.personal.citypicker;

import java.util.List;

public class ProvinceModel {

	private String name;
	private List<CityModel> cities;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getCities() {
		return cities;
	}

	public void setCities(List<CityModel> cities) {
		this.cities = cities;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
	}

}
