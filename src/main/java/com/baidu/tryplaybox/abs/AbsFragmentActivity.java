/*
 * Base FragmentActivity with the same window setup as the plain base activity: no title bar, the
 * Calligraphy font, and a translucent status bar on KitKat and later. It also saves account and
 * device state to the instance bundle and restores it. It declares no abstract hooks, so
 * subclasses set their own content after super.onCreate returns. Request holders passed to
 * addRequest are cancelled in onDestroy. A finishing flag shared by onPause and onDestroy decides
 * which of them calls onFinishing.
 */
package com.baidu.tryplaybox.abs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.NavigationBundles;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.net.RequestFlag;
import com.baidu.tryplaybox.net.RequestQueue;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AbsFragmentActivity extends FragmentActivity implements
        View.OnClickListener, RequestQueue {

    protected Handler handler = new FragmentActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any setContentView, which subclasses call after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The default font config is set again on every onCreate, before super.onCreate runs.
        CalligraphyConfig.initDefault("fonts/ltxh.ttf",
                R.attr.fontPath);
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        setTranslucentStatus();
    }

    /**
     * No-op when the bundle is null. A null token keeps the current AccountManager token, and an
     * empty or missing deviceId is not written. An absent isRealDevice entry reads as false.
     * NavigationBundles is marked ready on every recreation.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            AccountToken token = savedInstanceState.getParcelable("token");
            if (token != null)
                AccountManager.getInstance().setAccountToken(token);
            if (!TextUtils.isEmpty(savedInstanceState
                    .getString("deviceId")))
                AppContext.setDeviceIdentifier(savedInstanceState
                        .getString("deviceId"));
            NavigationBundles.setReady(this, true);
            AppContext.setRealDevice(savedInstanceState
                    .getBoolean("isRealDevice"));

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets Calligraphy apply the configured font to views inflated from this activity's
        // context.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus() {
        // The translucent flag exists from API 19; value and mask are the same flag, so other
        // window flags are untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Ids with no matching view under target are skipped.
     */
    protected void setClickListeners(View target, int... ids) {
        View view;
        for (int i = 0; i < ids.length; i++) {
            view = target.findViewById(ids[i]);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Each entry holds its RequestFlag under key 0, the only key read on cancel.
     */
    private List<SparseArray<RequestFlag>> pendingRequests;

    private void queueRequest(SparseArray<RequestFlag> value) {
        if (this.pendingRequests == null) {
            pendingRequests = new ArrayList<SparseArray<RequestFlag>>();
        }
        pendingRequests.add(value);
    }

    /**
     * Skips null entries and arrays with no flag under key 0. Each flag found is cancelled and
     * removed, then the list is cleared but kept for reuse.
     */
    private void cancelPendingRequests() {
        if (pendingRequests != null) {
            for (int i = 0; i < pendingRequests.size(); i++) {
                SparseArray<RequestFlag> value = pendingRequests.get(i);
                if (value != null) {
                    RequestFlag flag = value.get(0);
                    if (flag != null) {
                        flag.cancel(true);
                        value.remove(0);
                    }
                }
            }

            pendingRequests.clear();
        }
    }

    @Override
    public void addRequest(SparseArray<RequestFlag> value) {
        queueRequest(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, onFinishing runs here during pause instead of waiting
        // for onDestroy.
        if (this.isFinishing()) {
            finishing = true;
            onFinishing();
        }
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Shared by onPause and onDestroy. Once true it is never reset, so onDestroy skips onFinishing
     * if onPause already called it.
     */
    private boolean finishing = false;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPendingRequests();

        // Example: after finish(), onPause calls onFinishing and this branch is skipped. If the
        // activity is destroyed without isFinishing having been true in onPause, such as on a
        // configuration change, onFinishing runs here instead.
        if (!finishing) {
            finishing = true;
            onFinishing();
        }
    }

    /**
     * Empty hook for subclasses; called from onPause or onDestroy as described at the finishing
     * flag.
     */
    protected void onFinishing() {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delegates to FragmentActivity, which also passes results on to this activity's
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in restoreState.
        outState.putParcelable(
                "token",
                AccountManager.getInstance().getAccountToken(this));
        outState.putString("deviceId",
                AppContext.getDeviceIdentifier());
        outState.putBoolean("isRealDevice",
                AppContext.isRealDevice());
        super.onSaveInstanceState(outState);

    }



    /**
     * A null runnable posts nothing. The runnable always goes to the handler's thread; a Looper
     * prepared for a calling thread that had none is quit again, so the call returns.
     */
    public void postDelayed(Runnable r, long delayMillis) {

        boolean myLooperIsNull = true;
        if (Looper.myLooper() != null) {
            myLooperIsNull = false;
        }

        if (myLooperIsNull) {
            Looper.prepare();
        }
        if (r != null) {
            handler.postDelayed(r, delayMillis);
        }
        if (myLooperIsNull) {
            Looper.myLooper().quit();
        }
    }

}
