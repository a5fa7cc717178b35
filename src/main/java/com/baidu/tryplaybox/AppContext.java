/*
 * Application subclass that starts push and analytics, then opens preferences, the database and
 * the download library, and registers a receiver for app installs and removals. Its static fields
 * act as process-wide state that the activities read and write through static accessors: guide
 * completion, whether MainActivity is up, the device id, the registered uid and the emulator
 * check. onCreate must run before getInstance, getDatabase or the guide accessors return anything
 * useful, since instance, database and the guide flags are filled only there.
 */
package com.baidu.tryplaybox;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.tryplaybox.database.AppDatabaseHelper;
import com.baidu.tryplaybox.downloader.PackageMonitor;
import com.baidu.tryplaybox.view.dialog.NoDeviceDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class AppContext extends Application {

    public static String appQuery = "app=tryplaybox";

    /**
     * Compared in MainActivity.showDelayedPopup with the signed-in uid; 0 until setRegisteredUid
     * is called.
     */
    private static int registeredUid = 0;

    /**
     * An empty id means no device is known: showNoDeviceDialogIfNeeded then shows its dialog and
     * MainActivity skips the award popup.
     */
    private static String deviceId = "";

    /**
     * Null until onCreate stores the running Application, so getInstance returns null before that.
     */
    private static AppContext instance = null;

    /**
     * The guide counts as done only when this flag is true and the saved version equals
     * guideVersionCode. Raising guideVersionCode to 2 makes a stored version of 1 count as not
     * done, so the guide shows again once.
     */
    private static boolean guideDone = false;
    private static int guideVersionCode = 1;
    private static int savedGuideVersion = 0;
    /**
     * Instance flag, unlike the static ones around it, so it is read through getInstance().
     */
    private boolean ready = false;

    private static boolean mainActivityVisible = false;

    private static boolean mainLoaded = false;

    private AppDatabaseHelper database = null;

    private PushAgent pushAgent;

    private static boolean realDevice = false;

    public static int unusedCount = 0;

    public static String sessionKey = "";

    @Override
    public void onCreate() {
        // 初始化推送
        initPush();
        super.onCreate();
        instance = this;
        new Preferences(instance);
        // createDatabase passes the static instance, so this must follow the assignment above or
        // the helper would get null.
        database = createDatabase();
        // 是否需要显示引导
        guideDone = (Boolean) Preferences.get("guide_isguide", false);
        savedGuideVersion = (Integer) Preferences.get("guide_version", 0);

        com.liulishuo.filedownloader.FileDownloader.setup(getApplicationContext());

        // Installs and removals of other apps reach only a receiver registered at run time.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        registerReceiver(new PackageMonitor(), packageFilter);
    }

    public AppDatabaseHelper getDatabase() {
        return database;
    }

    /**
     * Each call builds a new helper. onCreate keeps one in database, and getDatabase returns that
     * one.
     */
    public AppDatabaseHelper createDatabase() {
        return new AppDatabaseHelper(instance);
    }

    /**
     * init push
     */
    private void initPush() {
        // Runs before super.onCreate and before instance is set, so the handlers below are given
        // this directly.
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(false);

        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setSessionContinueMillis(1000L);
        MobclickAgent.updateOnlineConfig(this);

        MessageHandler messageHandler = new MessageHandler(this);
        // 处理除通知栏展示外的消息
        pushAgent.setMessageHandler(messageHandler);

        ClickHandler clickHandler = new ClickHandler(this);
        pushAgent.setNotificationClickHandler(clickHandler);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * With guideDone true, savedGuideVersion 1 and guideVersionCode 1 this returns true. A saved 0
     * returns false.
     */
    public static boolean isGuideDone() {
    	return guideDone && savedGuideVersion == guideVersionCode;
    }
    
    /**
     * Updates both memory and preferences, so isGuideDone is true at once and also after a
     * restart.
     */
    public static void markGuideDone() {
        guideDone = true;
        savedGuideVersion = guideVersionCode;
        Preferences.put("guide_isguide", guideDone);
        Preferences.put("guide_version", savedGuideVersion);
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean value) {
        this.ready = value;
    }

    public static boolean isMainActivityVisible() {
        return mainActivityVisible;
    }

    public static void setMainActivityVisible(boolean mainActivityVisible) {
        AppContext.mainActivityVisible = mainActivityVisible;
    }

    /**
     * Looks the resource up by name in the app's own package. Resources.getIdentifier returns 0
     * when nothing matches.
     */
    public static int getResourceId(Context context, String resType, String resName) {
        return context.getResources().getIdentifier(resName, resType, context.getPackageName());
    }

    public static String appendAppQuery(String url) {
        if (null == url || "".equals(url)) {
            url = "";
        } else {
            if (!url.contains(AppContext.appQuery)) {
                if (url.contains("?")) {
                    url += "&" + AppContext.appQuery;
                } else {
                    url += "?" + AppContext.appQuery;
                }
            }
        }
        return url;
    }

    public static void setMainLoaded(boolean mainLoaded) {
        AppContext.mainLoaded = mainLoaded;
    }

    public static int getRegisteredUid() {
        return registeredUid;
    }

    public static void setRegisteredUid(int registeredUid) {
        AppContext.registeredUid = registeredUid;
    }

    public static String getDeviceIdentifier() {
        return deviceId;
    }

    public static void setDeviceIdentifier(String deviceId) {
        AppContext.deviceId = deviceId;
    }

    public static boolean isRealDevice() {
        return realDevice;
    }

    public static void setRealDevice(boolean realDevice) {
        AppContext.realDevice = realDevice;
    }

    /**
     * Shows the dialog only while the device id is empty. Its yes button gets a
     * DismissNoDeviceListener built around the same dialog.
     */
    public static void showNoDeviceDialogIfNeeded(Context context) {
        if ("".equals(AppContext.getDeviceIdentifier())) {
            NoDeviceDialog dlg = new NoDeviceDialog(context, false);
            dlg.setYesListener(new DismissNoDeviceListener(dlg));
            dlg.show();
        }
    }
}
