/*
 * Stores the personal screen's wifi-only switch in WifiSetting on each change: true when checked
 * and false when unchecked. PersonalFragment reads that value back to set the switch when it
 * builds its views.
 */
package com.baidu.tryplaybox.personal;

import android.widget.CompoundButton;

import com.baidu.tryplaybox.common.WifiSetting;

class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
    
    final PersonalFragment fragment;
	
    WifiSwitchListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			WifiSetting.setWifiOnly(true);
		} else {
			WifiSetting.setWifiOnly(false);
		}
	}
	
	
}
