/*
 * Name and zip code of one district; CityXmlHandler builds it empty and fills it through setters,
 * while the two-argument constructor sets both fields at once.
 */
package com.baidu.tryplaybox.personal.citypicker;

public class DistrictModel {
	
	private String name;
	
	private String zipcode;

	public DistrictModel() {
		super();
	}

	public DistrictModel(String name, String zipcode) {
		super();
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {
		return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
	}

}
