package com.ss.android.ugc.aweme.feed;

import app.feed.DataCacheReporter;

import java.util.HashMap;

/**
 * Reports which bundled fallback feed a new user got: "language" when a file for the device
 * language was found, "default" for the English one, with the region and language read.
 */
public final class FallbackFeedLanguageTask implements Runnable {
    public final String source;
    public final String region;
    public final String language;

    public FallbackFeedLanguageTask(String source, String region, String language) {
        this.source = source;
        this.region = region;
        this.language = language;
    }

    @Override
    public void run() {
        HashMap<String, String> report = new HashMap<>();
        report.put("monitor_scene", "scene_feed_data");
        report.put("fallback_source", source);
        report.put("region", region);
        report.put("language", language);
        DataCacheReporter.report(report);
    }
}
