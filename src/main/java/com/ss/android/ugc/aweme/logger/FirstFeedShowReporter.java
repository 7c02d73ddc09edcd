/*
 * Sends the first_feed_show_time_v3 event with a prepared JSON payload when submitted as a
 * Callable.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.DefaultServiceImpl;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class FirstFeedShowReporter implements Callable<Object> {
    public final DefaultServiceImpl service;
    public final JSONObject eventData;

    public FirstFeedShowReporter(DefaultServiceImpl defaultServiceImpl, JSONObject eventData) {
        this.service = defaultServiceImpl;
        this.eventData = eventData;
    }

    @Override
    public final Object call() {
        // The payload is sent exactly as it was passed in; call always returns null.
        AppLogNewUtils.onEventV3("first_feed_show_time_v3", this.eventData);
        return null;
    }
}
