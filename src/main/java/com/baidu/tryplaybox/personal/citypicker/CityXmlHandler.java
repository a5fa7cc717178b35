/*
 * Builds the province, city and district tree from SAX events for the city picker. Each opening
 * tag creates a fresh model named by its first attribute, and a district also takes its zip code
 * from the second. Each closing tag appends the current model to its parent, so the XML must nest
 * district inside city inside province. Text content is ignored.
 */
package com.baidu.tryplaybox.personal.citypicker;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class CityXmlHandler extends DefaultHandler {

	/**
	 * Grows as each province element closes; getProvinces returns this same list, so read it after
	 * parsing ends.
	 */
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	ProvinceModel currentProvinceModel = new ProvinceModel();
	CityModel currentCityModel = new CityModel();
	DistrictModel currentDistrictModel = new DistrictModel();

	public CityXmlHandler() {
		super();
	}

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	@Override
	public void characters(char[] ch, int start, int length) {

	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("district")) {
			currentCityModel.getDistricts().add(currentDistrictModel);
		} else if (qName.equals("city")) {
			currentProvinceModel.getCities().add(currentCityModel);
		} else if (qName.equals("province")) {
			provinces.add(currentProvinceModel);
		}
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		if (qName.equals("province")) {
			currentProvinceModel = new ProvinceModel();
			currentProvinceModel.setName(attributes.getValue(0));
			currentProvinceModel.setCities(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCityModel = new CityModel();
			currentCityModel.setName(attributes.getValue(0));
			currentCityModel.setDistricts(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrictModel = new DistrictModel();
			currentDistrictModel.setName(attributes.getValue(0));
			currentDistrictModel.setZipcode(attributes.getValue(1));
		}
	}

}
