/*
 * Launches LoginAssistActivity and routes its result back to the caller's LoginListener. start
 * stores the listener in a static map under a new request code and registers this object with the
 * activity. When onActivityResult is called, it notifies every pending listener and empties the
 * map, so each listener hears at most one outcome.
 */
package com.baidu.tryplaybox.account.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.baidu.tryplaybox.account.LoginAssistActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;

public class LoginAssist {
    public interface LoginListener {
        void onSuccess(AccountToken account);

        void onFailure();
    }

    static class PendingRequest {
        public LoginListener listener;
    }

    /**
     * Shared by all instances and incremented before use, so the first code is 1001.
     */
    private static int requestCodeCounter = 1000;
    private static SparseArray<PendingRequest> pendingRequests = new SparseArray<LoginAssist.PendingRequest>();

    /**
     * Holds only the request code for getRequestCode; this Intent is not the one that launches the
     * activity.
     */
    private Intent intent = new Intent();

    LoginAssist() {}

    public void start(Context context, LoginListener listener) {
        LoginAssistActivity.setPendingLoginAssist(this);

        int requestCode = ++requestCodeCounter;
        intent.putExtra("request_code", requestCode);

        PendingRequest request = new PendingRequest();
        request.listener = listener;
        pendingRequests.put(requestCode, request);

        // A separate Intent launches the activity and carries no request code.
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
        Intent intent = new Intent();
        intent.setClass(context, LoginAssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public int getRequestCode() {
        // Returns -1 until start has run on this instance.
        return intent.getIntExtra("request_code", -1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode argument is not consulted, so every pending listener gets the same
        // result. For example, with codes 1001 and 1002 pending, one RESULT_CANCELED fails both.
        // RESULT_OK calls onSuccess with the "token" extra from data, any other code calls
        // onFailure, and entries with a null listener are skipped.
        for (int i = 0; i < pendingRequests.size(); i++) {
            PendingRequest request = pendingRequests.get(pendingRequests.keyAt(i));
            if (request != null) {
                if (request.listener != null && resultCode == Activity.RESULT_CANCELED) {
                    request.listener.onFailure();
                    continue;
                }

                LoginListener listener = request.listener;
                if (listener != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        listener.onSuccess(data.getParcelableExtra("token"));
                    }else if (resultCode == Activity.RESULT_CANCELED) {
                        listener.onFailure();
                    }else {
                        listener.onFailure();
                    }
                }

            }
        }
        // Clearing after the loop drops every entry, including any that got no callback.
        pendingRequests.clear();
    }

}
