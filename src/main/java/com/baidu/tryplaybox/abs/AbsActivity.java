/*
 * Base activity that hides the title bar, makes the status bar translucent on KitKat and later,
 * and applies a default font through Calligraphy. It also restores the account token and device
 * details that onSaveInstanceState wrote. onCreate runs these steps in a fixed order and ends by
 * calling the subclass's initView. Subclasses pass their RequestFlag holders to addRequest, and
 * onDestroy cancels them. Umeng page timing is reported per subclass from onResume and onPause. A
 * LoadingDialogHelper, created on first use, backs showLoading and hideLoading.
 */
package com.baidu.tryplaybox.abs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.LoadingDialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class AbsActivity extends Activity implements View.OnClickListener, RequestQueue {

    /**
     * Called once at the end of onCreate, after any saved account token and device id have been
     * restored, so subclass setup can rely on them.
     */
    protected abstract void initView();

    /**
     * Shared by postDelayed and removePendingCallback; removePendingCallback only removes a
     * runnable instance that was posted to this same handler.
     */
    protected Handler handler = new ActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            
        // requestWindowFeature has to run before any content view is set, so it comes first;
        // initView, which sets the content, runs last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The default font config is set again on every onCreate, before super.onCreate runs.
        CalligraphyConfig.initDefault("fonts/ltxh.ttf",
                R.attr.fontPath);
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        restoreState(savedInstanceState);
        initView();
    }

    /**
     * Does nothing on a fresh start, when the bundle is null. On recreation a missing token keeps
     * whatever AccountManager already holds, and an empty or missing deviceId leaves AppContext
     * unchanged. A missing isRealDevice entry reads as false, the Bundle default.
     * NavigationBundles is marked ready whenever a bundle exists.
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
        // Wrapping the base context lets Calligraphy apply the font configured in onCreate to
        // views inflated from this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19; older versions keep the normal status bar.
        // Passing the flag as both value and mask sets it without touching other window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each queued request flag gets cancel(true) here, after super.onDestroy, and the queue is
        // emptied.
        cancelPendingRequests();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Hands the target class and the name/value pairs to ActivityLauncher, with this activity as
     * the starting context.
     */
    public void startActivityWithParams(Class<?> activity, BasicNameValuePair... nameValuePairs) {
        ActivityLauncher.startActivity(this, activity, nameValuePairs);
    }

    /**
     * Looks up each id under target; ids with no matching view are skipped, and an empty id list
     * does nothing.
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
     * Same as setClickListeners, but searches the given activity's view hierarchy instead of a
     * single view.
     */
    protected void setClickListenersOn(Activity target, int... ids) {
        View view;
        for (int i = 0; i < ids.length; i++) {
            view = target.findViewById(ids[i]);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Each entry is a SparseArray whose key 0 holds the RequestFlag to cancel; cancellation looks
     * at no other key.
     */
    private List<SparseArray<RequestFlag>> pendingRequests;

    /**
     * The list is created on the first request, so it stays null if no request is ever added.
     */
    private void queueRequest(SparseArray<RequestFlag> value) {
        if (this.pendingRequests == null) {
            pendingRequests = new ArrayList<SparseArray<RequestFlag>>();
        }
        pendingRequests.add(value);
    }

    /**
     * Null entries and arrays with no flag under key 0 are skipped. The list is cleared but kept,
     * so later addRequest calls reuse it.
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
        // Requests are kept until onDestroy cancels them.
        queueRequest(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is named by getSimpleName, so each subclass reports under its own class name;
        // onPageEnd in onPause closes the same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in restoreState. "isRealDevice" stores the value of
        // AppContext.isRealDevice().
        outState.putParcelable(
                "token",
                AccountManager.getInstance().getAccountToken(this));
        outState.putString("deviceId",
                AppContext.getDeviceIdentifier());
        outState.putBoolean("isRealDevice",
                AppContext.isRealDevice());
        super.onSaveInstanceState(outState);

    }

    public void postDelayed(Runnable r, long delayMillis) {

        boolean myLooperIsNull = true;
        if (Looper.myLooper() != null) {
            myLooperIsNull = false;
        }

        if (myLooperIsNull) {
            Looper.prepare();
        }
        // A null runnable posts nothing.
        if (r != null) {
            handler.postDelayed(r, delayMillis);
        }
        if (myLooperIsNull) {
            Looper.loop();
        }
    }

    protected void removePendingCallback(Runnable r) {

        boolean myLooperIsNull = true;
        if (Looper.myLooper() != null) {
            myLooperIsNull = false;
        }

        if (myLooperIsNull) {
            Looper.prepare();
        }
        // A null runnable removes nothing.
        if (r != null) {
            handler.removeCallbacks(r);
        }
        if (myLooperIsNull) {
            Looper.loop();
        }
    }

    protected LoadingDialogHelper loadingHelper = null;

    /**
     * The helper is created on the first call and reused, so repeated calls show the same dialog.
     */
    protected void showLoading() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingDialogHelper(this);
        }
        loadingHelper.show();
    }

    /**
     * Does nothing if showLoading has never been called.
     */
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

}
