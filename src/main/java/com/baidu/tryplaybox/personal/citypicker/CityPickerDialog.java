/*
 * Shows a dialog anchored to the bottom of the screen with three linked wheels for province, city
 * and district, read from the province_data.xml asset. loadProvinceData parses the asset once into
 * name lists keyed by parent name. updateCities and updateDistricts then rebuild the lower wheels
 * from those maps whenever a higher wheel moves. The selected fields track the current choice and
 * go to the listener when OK is pressed, after which the dialog dismisses itself.
 */
package com.baidu.tryplaybox.personal.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.wheel.OnWheelChangedListener;
import com.baidu.tryplaybox.view.wheel.WheelView;
import com.baidu.tryplaybox.view.wheel.adapter.AdapterWheel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 城市选择对话框
 *
 */
public class CityPickerDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	private Button okButton;
	
	// adapters
	private AdapterWheel<String> provinceAdapter;
	private AdapterWheel<String> cityAdapter;
	private AdapterWheel<String> districtAdapter;
	
	/**
	 * Province name to its city names, in asset order.
	 */
	private Map<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();
	/**
	 * City name to its district names; keyed by city name alone, so two cities sharing a name keep
	 * only the last one parsed.
	 */
	private Map<String, ArrayList<String>> districtMap = new HashMap<String, ArrayList<String>>();
	/**
	 * Zip codes keyed by the city name followed directly by the district name, so city "X" with
	 * district "Y" uses the key "XY".
	 */
	private Map<String, String> zipCodeMap = new HashMap<String, String>(); 
	
	private ArrayList<String> provinces;
	
	/**
	 * Current choice, kept in step with the wheels by onChanged and passed to the listener on OK.
	 */
	private String selectedProvince;
	private String selectedCity;
	private String selectedDistrict;
	private String selectedZipCode;
	
	private OnCityPickedListener listener;
	
	private CityPickerDialog(Context context) {
		super(context, R.style.my_dialog_style);
		setContentView(R.layout.dialog_city_picker_layout);
		setCanceledOnTouchOutside(false);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Views must be bound before listeners are attached and before setupWheels gives the
		// wheels their adapters.
		bindViews();
		setListeners();
		setupWheels();
	}

	/**
	 * constructor; preselects the given province, city and district when all three are set
	 */
	public CityPickerDialog(Context context, String initProvince, String initCity, String initDistrict) {
		this(context);
		// All three names must be non-empty; otherwise the wheels keep the positions setupWheels
		// left them in.
		if (TextUtils.isEmpty(initProvince) || TextUtils.isEmpty(initCity) ||  TextUtils.isEmpty(initDistrict)) {
			return;
		}
		// Each index is looked up in the adapter installed on that wheel at that moment, so
		// province is set before city and city before district.
		provinceWheel.setCurrentItem(provinceAdapter.indexOf(initProvince));
		cityWheel.setCurrentItem(cityAdapter.indexOf(initCity));
		districtWheel.setCurrentItem(districtAdapter.indexOf(initDistrict));	
	}
	
	private void bindViews() {
		provinceWheel = findViewById(R.id.province);
		cityWheel = findViewById(R.id.city);
		districtWheel = findViewById(R.id.district);
		okButton = findViewById(R.id.ok);
	}
	
	/**
	 * setup listeners
	 */
	private void setListeners() {
		provinceWheel.addOnWheelChangedListener(this);
		cityWheel.addOnWheelChangedListener(this);
		districtWheel.addOnWheelChangedListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * set wheels
	 */
	private void setupWheels() {
		// Must run first, since provinces and the maps are only filled here.
		loadProvinceData();
		provinceAdapter = new AdapterWheel<String>(getContext(), provinces);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// updateCities already ends by calling updateDistricts, so the district wheel is built
		// twice here from the same city.
		updateCities();
		updateDistricts();
	}

	/**
	 *  update districts
	 */
	private void updateDistricts() {
		// Reads the city from the selected province's list, so selectedProvince must already match
		// the province wheel.
		int cCurrent = cityWheel.getCurrentItem();
		selectedCity = cityMap.get(selectedProvince).get(cCurrent);
		List<String> areas = districtMap.get(selectedCity);
		// A city with no entry gets an empty wheel instead of a null adapter list.
		if (areas == null) {
			areas = new ArrayList<String>();
		}	
		districtAdapter = new AdapterWheel<String>(getContext(), areas);
		districtWheel.setViewAdapter(districtAdapter);
		// The district wheel goes back to its first item whenever the city changes, and the
		// selection and zip code follow that first item.
		districtWheel.setCurrentItem(0);
		selectedDistrict = districtMap.get(selectedCity).get(0);
		selectedZipCode = zipCodeMap.get(selectedCity + selectedDistrict);
	}

	/**
	 * update cities
	 */
	private void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		// Sets selectedProvince before updateDistricts uses it to look up cityMap.
		selectedProvince = provinces.get(pCurrent);
		ArrayList<String> cities = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new ArrayList<String>();
		}	
		cityAdapter = new AdapterWheel<String>(getContext(), cities);
		cityWheel.setViewAdapter(cityAdapter);
		// Reset to the first city before updateDistricts reads the city wheel's current item.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province change cascades through cities to districts, a city change rebuilds only
		// districts, and a district change only updates the selection and zip code from the new
		// index.
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		} else if (wheel == districtWheel) {
			selectedDistrict = districtMap.get(selectedCity).get(newValue);
			selectedZipCode = zipCodeMap.get(selectedCity + selectedDistrict);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			if (listener != null) {
				listener.onCityPicked(selectedProvince, selectedCity, selectedDistrict, selectedZipCode);
			}
			// Cleared so the listener fires at most once for each call to setOnCityPickedListener.
			listener = null;
			dismiss();
			break;

		default:
			break;
		}
	}

	public void setOnCityPickedListener(OnCityPickedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * load data from xml
	 */
	protected void loadProvinceData() {
		AssetManager assets= getContext().getAssets();
		try {
			InputStream inputStream = assets.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			CityXmlHandler handler = new CityXmlHandler();
			parser.parse(inputStream, handler);
			inputStream.close();
			List<ProvinceModel> provinceList = handler.getProvinces();
			// Presets the selection to the first province, its first city and that city's first
			// district.
			if (provinceList != null && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCities();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistricts();
					selectedDistrict = districtList.get(0).getName();
					selectedZipCode = districtList.get(0).getZipcode();
				}
			}
			// Builds the flat lists: province names here, each province's cities in cityMap, and
			// each city's districts in districtMap and zipCodeMap.
			provinces = new ArrayList<String>();
			// 遍历所有省份
			for (int i = 0; i < provinceList.size(); i++) {
				// 省份
				provinces.add(provinceList.get(i).getName());
				
				// 城市
				List<CityModel> cityList = provinceList.get(i).getCities();
				ArrayList<String> cities = new ArrayList<String>();
				for (int j = 0; j < cityList.size(); j++) {
					cities.add(cityList.get(j).getName()); // 该省的各个城市
					
					List<DistrictModel> districtList = cityList.get(j).getDistricts();
					ArrayList<String> districts = new ArrayList<String>();
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel district = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
						zipCodeMap.put(cityList.get(j).getName() + districtList.get(k).getName(), districtList.get(k).getZipcode());
						districts.add(district.getName());
					}
					districtMap.put(cities.get(j), districts);
				}
				cityMap.put(provinceList.get(i).getName(), cities);
			}
			
		} catch (Throwable e) {
			// Any parse or I/O failure is only printed, so the lists and maps keep whatever was
			// filled before it.
			e.printStackTrace();
		}
	}

	/**
	 * listener for picking city
	 */
	public interface OnCityPickedListener {
		/**
		 * Receives the selection when OK is pressed; zipCode is null when zipCodeMap has no entry
		 * for that city and district.
		 */
		void onCityPicked(String province, String city, String district, String zipCode);
	}

	
}
