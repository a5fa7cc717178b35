/*
 * Loading screen that holds the user until three startup steps report in, then enters the app
 * after at least 2 s. onResume calls startLoading once. That starts WaitTask, which blocks in the
 * background on startLatch, and then the network and update check. The emulator and login checks
 * also belong to this sequence. When the latch reaches zero, finishLoading marks navigation ready,
 * waits out the rest of the 2 s, and enterApp opens the pending bundles through NavigationBundles
 * before finishing. A failed step shows a retry button tagged with the step's code.
 */
package com.baidu.tryplaybox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.dow.android.DOW;

import com.baidu.tryplaybox.abs.AbsActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.AutoLoginRequest;
import com.baidu.tryplaybox.account.request.UserExistRequest;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.download.ApkUpdater;
import com.baidu.tryplaybox.util.HttpNetworkUtil;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.midi.wall.sdk.AdWall;

public class LoadingActivity extends AbsActivity {

    ProgressBar progressBar;
    Button retryButton;

    private List<Bundle> pendingBundles = new ArrayList<>(2);
    private boolean started = false;
    private long startTime = 0;

    /**
     * Created with a count of 3 in initView. WaitTask releases only when all three counts arrive,
     * and checkEmulator gives one of them on an emulator model.
     */
    CountDownLatch startLatch;

    private BroadcastReceiver batteryReceiver;
    /**
     * Keeps checkEmulator from registering a second battery receiver if it runs again.
     */
    boolean batteryRegistered = false;
    boolean deviceChecked = false;
    /**
     * When false, enterApp finishes without opening any bundle.
     */
    boolean startAllActivities = true;

    /**
     * The list travels as a Parcelable array extra, read back by handleIntent. CLEAR_TOP with
     * SINGLE_TOP delivers to a running instance's onNewIntent instead of stacking a second one.
     */
    public static void launch(Context context, ArrayList<Bundle> bundles) {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        intent.putExtra("bundles", bundles);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_loading_layout);
        handleIntent(getIntent());
        startTime = System.currentTimeMillis();
        startLatch = new CountDownLatch(3);
        retryButton = findViewById(R.id.btn_retry);
        // Both stay hidden until showError reveals the retry button.
        retryButton.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.pb_loading);
        progressBar.setVisibility(View.INVISIBLE);

        initOfferWalls();
    }

    private void initOfferWalls(){
        //初始化换量广告
        DOW.getInstance(this).init();

        AdWall.setUserActivity(this, this.getPackageName() + ".midi.MidiOfferWallActivity");
        AdWall.init(this, "YOUR_ADWALL_APP_ID", "YOUR_ADWALL_APP_SECRET");//初始化广告墙
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public void startLoading() {
        // onResume calls this on every return to the foreground. The flag keeps it to one WaitTask
        // and one update check per activity.
        if (!started) {
            started = true;
            WaitTask waitTask = new WaitTask();
            // From Honeycomb on, plain execute runs tasks one at a time, so the blocking await
            // goes to the thread pool to avoid holding up other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                waitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                waitTask.execute();
            }
            checkNetworkAndLoad();
        }
    }

    /**
     * If the latch opens 700 ms after startTime, entry is posted 1300 ms later. If it opens at
     * 2500 ms, delta - time is -500 and the app is entered at once.
     */
    private void finishLoading() {
        NavigationBundles.setReady(this, true);
        long time = System.currentTimeMillis() - startTime;
        final long delta = 2000;
        if (delta - time <= 0) {
            enterApp();
        } else {
            postDelayed(new EnterAppRunnable(this), delta - time);
        }
    }

    final void enterApp() {
        Logger.infoWithDefaultTag("startAllActivityFlag:"+ startAllActivities);
        if (startAllActivities) startBundles();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLoading();
    }

    /**
     * Appends without removing duplicates, so a bundle delivered twice is opened twice.
     */
    public void handleIntent(Intent intent) {

        List<Bundle> bundles = intent.getParcelableArrayListExtra("bundles");
        if (bundles != null && bundles.size() > 0) {
            for (int i = 0; i < bundles.size(); i++) {
                Bundle bundle = bundles.get(i);
                pendingBundles.add(bundle);
            }
        }
    }

    /**
     * No bundles gives one startNavigation(null) call. Otherwise null is delivered first, only if
     * MainActivity is not up, then each bundle in arrival order.
     */
    private void startBundles() {
        if (pendingBundles.size() <= 0) {
            openBundle(null);
        } else {
            if (!AppContext.isMainActivityVisible()) {
                openBundle(null);
            }
            for (int i = 0; i < pendingBundles.size(); i++) {
                openBundle(pendingBundles.get(i));
            }
        }
    }

    private void openBundle(Bundle bundle) {
        NavigationBundles.startNavigation(this, bundle);
    }

    /**
     * check network and check Apk Update.
     */
    final void checkNetworkAndLoad() {
        //when no network
        if (!HttpNetworkUtil.isNetworkConnected(this)) {
            showError(getString(R.string.text_error_loading), 1);
            return;
        }

        // The update check runs only with a connection. The outcome goes to LoadingDoneListener,
        // which holds this activity.
        ApkUpdater apkUpdater = ApkUpdater.create(this, false);
        apkUpdater.checkAndInstall(new LoadingDoneListener(this));
    }

    /**
     * A saved token with a non-empty login token and uid > 0 triggers auto login. Otherwise an
     * online device asks whether the user exists, and an offline one gets error code 2. With no
     * token, tokenString stays "", so isEmpty short-circuits before token.getUid() is reached.
     */
    final void checkLogin() {
        AccountToken token = AccountTokenStore.load(this);
        String tokenString = "";
        if (token != null) tokenString = token.getLoginToken();

        if (!StringUtils.isEmpty(tokenString) && token.getUid() > 0) {
            AutoLoginRequest.create(this, token.getUid(), tokenString).send(new LoginCallback(this));
        } else if (HttpNetworkUtil.isNetworkConnected(this)) {
            UserExistRequest.create(this).send(new UserStatusCallback(this));
        } else {
            //when no network
            showError(getString(R.string.text_error_loading), 2);
        }
    }

    /**
     * Only "sdk" and "google_sdk" models, or a missing model or board, count as emulators here.
     * Any other model registers DeviceStatusReceiver for battery broadcasts, and this method
     * itself then makes no count and no login call.
     */
    final void checkEmulator() {
        TelephonyManager tm = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        String model = Build.MODEL;
        String board = Build.BOARD;
        // A missing model or board takes the same path as the sdk models: realDevice stays false,
        // one count, then login.
        if (StringUtils.isEmpty(model) || StringUtils.isEmpty(board)) {
            AppContext.setRealDevice(false);
            Logger.infoWithDefaultTag("判断是模拟设备3--latch.countDown()");
            startLatch.countDown();
            checkLogin();
            return;
        }
        if (model.equalsIgnoreCase("sdk") || model.equalsIgnoreCase("google_sdk")) {
            AppContext.setRealDevice(false);
            Logger.infoWithDefaultTag("判断是模拟设备1--latch.countDown()");
            startLatch.countDown();
            checkLogin();
        } else {
            if (!batteryRegistered) {
                batteryReceiver = new DeviceStatusReceiver(this);
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                registerReceiver(batteryReceiver, intentFilter);
                batteryRegistered = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after unregistering so a repeated onDestroy does not unregister twice.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    /**
     * An empty message skips the toast. The code tells the retry listener which step failed: 1
     * from checkNetworkAndLoad, 2 from checkLogin.
     */
    void showError(String message, int code) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(this, message);
        }
        progressBar.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new RetryClickListener(this, code));
    }


    class WaitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // If interrupted, the stack trace is printed and the task still returns, so
                // onPostExecute runs finishLoading without all three counts.
                startLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the UI thread, so finishLoading can post and finish the
            // activity.
            finishLoading();
        }
    }
}
