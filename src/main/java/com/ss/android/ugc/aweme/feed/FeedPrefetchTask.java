package com.ss.android.ugc.aweme.feed;

import android.text.TextUtils;

import app.feed.DownloadCacheManager;
import app.feed.JsonConverter;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * Parses a feed response held as JSON text and queues the download of the videos it lists that
 * are not cached yet.
 */
public final class FeedPrefetchTask implements Runnable {
    public final String feed;

    public FeedPrefetchTask(String feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(feed)) {
            return;
        }
        FeedItemList list = JsonConverter.getInstance().getParser().fromJson(feed, FeedItemList.class);
        if (list == null || list.getItems() == null) {
            return;
        }
        DownloadCacheManager.INSTANCE.prefetchFeed(list, list.getItems().size());
    }
}
