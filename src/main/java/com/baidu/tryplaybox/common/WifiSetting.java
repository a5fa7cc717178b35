/*
 * Keeps the wifi-only download flag in Preferences under "wifi": "0" means wifi-only, and an unset
 * value counts as wifi-only.
 */
package com.baidu.tryplaybox.common;

import com.baidu.tryplaybox.Preferences;

/**
 * boxclient设置变量
 */
public class WifiSetting {

    /**
     * 标识仅仅wifi下载
     */
    public static boolean isWifiOnly() {
        return Integer.parseInt((String) Preferences.get("wifi", "0")) == 0;
    }

    public static void setWifiOnly(boolean wifiOnly) {
        Preferences.put("wifi", wifiOnly ? "0" : "1");
    }
}
