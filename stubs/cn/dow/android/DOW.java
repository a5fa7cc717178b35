// Stand-in for the offer wall of the ad SDK cn.dow.android. There is no ad service here: it keeps
// what it is given, and show() opens nothing.
package cn.dow.android;

import android.content.Context;

public class DOW {
    private static DOW instance;

    private boolean initialized;
    private String userId;

    public static synchronized DOW getInstance(Context context) {
        if (instance == null) {
            instance = new DOW();
        }
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Would open the wall; there is none, so nothing is shown. */
    public void show(Context context) {
    }
}
