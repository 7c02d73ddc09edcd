/*
 * Gson-mapped top-feed data holding preloaded feed ad awemes, a log extra string and a server
 * time. preloadFeedAds has a setter but no getter, so readers use the public field.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public class TopFeedItemListData {
    @SerializedName("log_extra")
    public String logExtra;
    @SerializedName("preload_feed_ads")
    public List<Aweme> preloadFeedAds;
    @SerializedName("server_time")
    public long serverTime;

    public String getLogExtra() {
        return this.logExtra;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setLogExtra(String str) {
        this.logExtra = str;
    }

    public void setPreloadFeedAds(List<Aweme> list) {
        this.preloadFeedAds = list;
    }

    public void setServerTime(long j) {
        this.serverTime = j;
    }
}
