/*
 * Receives a battery status broadcast for LoadingActivity and records in AppContext whether the
 * device is real. While the activity's deviceChecked flag is false, it sets the flag, counts down
 * the activity's start latch and starts the login check.
 */
package com.baidu.tryplaybox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.baidu.tryplaybox.util.AppUtil;
import com.baidu.tryplaybox.util.Logger;

class DeviceStatusReceiver extends BroadcastReceiver {
    final LoadingActivity activity;

    DeviceStatusReceiver(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which differs from BATTERY_STATUS_UNKNOWN, so such an intent
        // takes the real-device branch.
        int status = intent.getIntExtra("status", -1);
        // An unknown status marks an emulator. Both branches update their flags on every broadcast but
        // count down and check login only once, guarded by deviceChecked.
        if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            AppContext.setRealDevice(false);
            if (!activity.deviceChecked) {
                activity.deviceChecked = true;
                Logger.infoWithDefaultTag("判断是模拟设备2--latch.countDown()");
                activity.startLatch.countDown();
                activity.checkLogin();
            }
        } else {
            AppContext.setRealDevice(true);
            // Only the real-device branch stores a device identifier, and it recomputes it from
            // the activity on each broadcast.
            AppContext.setDeviceIdentifier(AppUtil.getDeviceIdentifier(activity));
            if (!activity.deviceChecked) {
                activity.deviceChecked = true;
                Logger.infoWithDefaultTag("判断是真实设备--latch.countDown()");
                activity.startLatch.countDown();
                activity.checkLogin();
            }
        }
    }
}
