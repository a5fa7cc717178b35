/*
 * Lazy singleton around PackageUtil.getChannel. The holder class creates the instance on the first
 * getInstance call, and getChannelId reads the channel on first use and caches it.
 */
package com.baidu.tryplaybox.net;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.util.PackageUtil;

/**
 * Holds the channel id that requests carry in APPAGENT and in their sign key. It is the same
 * channel that the CHANNELID header sends, read once from the package.
 */
public class ChannelInfo {
    private String channelId;

    private ChannelInfo() {
    }

    public static ChannelInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getChannelId() {
        // A null from getChannel is not cached, so the next call asks again.
        if (channelId == null) {
            channelId = PackageUtil.getChannel(AppContext.getInstance());
        }
        return channelId;
    }

    private static class InstanceHolder {
        static ChannelInfo INSTANCE = new ChannelInfo();
    }
}
