/*
 * Forwards each upload event name and its JSON parameters unchanged to EventAnalytics.sendEvent;
 * CreativeToolUploadImp installs INSTANCE as JsonMapUtil.settings.
 */
package com.ss.android.ugc.aweme.creativetool.api.impl;

import app.feed.EventAnalytics;
import app.feed.UploadSettings;

import org.json.JSONObject;

public final class UploadEventReporter implements UploadSettings {
    public static final UploadEventReporter INSTANCE = new UploadEventReporter();

    @Override
    public final void onEvent(String event, JSONObject params) {
        EventAnalytics.sendEvent(event, params);
    }
}
