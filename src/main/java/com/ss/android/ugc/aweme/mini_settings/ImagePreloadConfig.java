/*
 * Gson-mapped image preload setting: a fixed preload list plus a channel, which is the only field
 * setChannel can change after construction.
 */
package com.ss.android.ugc.aweme.mini_settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ImagePreloadConfig {
    @SerializedName("preload")
    public final List<String> preload;
    @SerializedName("channel")
    public String channel;

    public ImagePreloadConfig(String channel, List<String> preload) {
        this.channel = channel;
        this.preload = preload;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }
}
