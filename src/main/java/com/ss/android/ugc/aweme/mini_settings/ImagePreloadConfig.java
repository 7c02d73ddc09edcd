package com.ss.android.ugc.aweme.mini_settings;

import com.google.gson.a.b;

import java.util.List;

/**
 * Preload list for a channel. The channel can be changed after construction, but the list
 * reference cannot.
 */
public final class ImagePreloadConfig {
    @b(L = "preload")
    public final List<String> preload;
    @b(L = "channel")
    public String channel;

    public ImagePreloadConfig(String channel, List<String> preload) {
        this.channel = channel;
        this.preload = preload;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }
}
