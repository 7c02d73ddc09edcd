/*
 * Declares a GET call that fetches A/B test parameters as a raw JSON object.
 */
package com.ss.android.ugc.aweme.ab.api;

import app.feed.GetRequest;
import app.feed.TaskExecutor;

import com.google.gson.JsonObject;

public interface ABApi {
    @GetRequest(value = "/aweme/v1/abtest/param/")
    TaskExecutor<JsonObject> querySettings();
}
