package com.baidu.tryplaybox.net;

import com.baidu.tryplaybox.AppContext;

/**
 * Lazily held singleton that keeps the session key in AppContext.sessionKey. serverTime is
 * accepted but not stored.
 */
public class SessionHolder {
    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setToken(int serverTime, String sessionKey) {
        AppContext.sessionKey = sessionKey;
    }

    public String getToken() {
        return AppContext.sessionKey;
    }

    private static class InstanceHolder {
        static SessionHolder INSTANCE = new SessionHolder();
    }
}
