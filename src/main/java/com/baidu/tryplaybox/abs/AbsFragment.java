/*
 * Base support-library fragment that keeps a MessageReceiver registered from onCreate to onDestroy
 * and builds its view through two subclass hooks. onCreateView calls createContentView and then
 * initViews on the view it returns. Request holders passed to addRequest are cancelled in
 * onDestroy before the receiver is unregistered. A LoadingDialogHelper bound to the host activity,
 * created on first use, backs showLoading and hideLoading.
 */
package com.baidu.tryplaybox.abs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.MessageReceiver;
import com.baidu.tryplaybox.net.RequestFlag;
import com.baidu.tryplaybox.net.RequestQueue;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class AbsFragment extends Fragment implements View.OnClickListener,
        MessageReceiver.MessageListener, RequestQueue {


    /**
     * 为Fragment创建contentView 子类可以复写，作为自定义
     */
    protected abstract View createContentView(LayoutInflater inflater,
                                              ViewGroup container,
                                              Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected abstract void initViews(View rootView);



    /**
     * The handler that postDelayed sends runnables to.
     */
    protected Handler handler = new FragmentHandler(this);
    /**
     * Created and registered in onCreate, with the host activity and this fragment as listener.
     * onDestroy unregisters it and drops the reference, so it is null before onCreate and after
     * onDestroy.
     */
    private MessageReceiver messageReceiver;

    public void startActivityWithParams(Class<?> activity,
                                        BasicNameValuePair... nameValuePairs) {
        // Uses the host activity as the starting context, so the fragment must be attached when
        // this is called.
        ActivityLauncher.startActivity(getActivity(), activity, nameValuePairs);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Ids with no matching view under target are skipped, and an empty id list does nothing.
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



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageReceiver = new MessageReceiver(getActivity(), this);
        messageReceiver.register();
    }

    @Override
    public void onMessage(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity's layout inflater is used in place of the inflater argument.
        View view = createContentView(getActivity().getLayoutInflater(), container, savedInstanceState);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending requests are cancelled before the receiver is unregistered.
        cancelPendingRequests();

        messageReceiver.unregister();
        messageReceiver = null;
    }

    /**
     * Each entry holds its RequestFlag under key 0, the only key cancelPendingRequests reads.
     */
    private List<SparseArray<RequestFlag>> pendingRequests;

    /**
     * The list is created on the first request and stays null otherwise.
     */
    private void queueRequest(SparseArray<RequestFlag> value) {
        if (this.pendingRequests == null) {
            pendingRequests = new ArrayList<SparseArray<RequestFlag>>();
        }
        pendingRequests.add(value);
    }

    /**
     * Skips null entries and arrays with no flag under key 0. Each flag found gets cancel(true)
     * and is removed from its array, then the list is cleared for reuse.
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



    private LoadingDialogHelper loadingHelper = null;

    /**
     * Created on the first call with the host activity, then reused.
     */
    public void showLoading() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingDialogHelper(getActivity());
        }
        loadingHelper.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }



}
