/*
 * Exposes postMessage to web page JavaScript: it parses the message as JSON and reads its
 * eventName, metrics, category and url fields, reporting any failure through
 * KotlinResultErrorReporter.
 */
package com.bytedance.hybrid.spark.security.web_js.core;

import app.feed.KotlinResultErrorReporter;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public final class WJSIReport {

    @JavascriptInterface
    public final void postMessage(String params) {
        try {
            // Null or non-JSON params throws here and jumps straight to the catch.
            JSONObject paramsObject = new JSONObject(params);
            paramsObject.optString("eventName");
            JSONObject metricsObject = paramsObject.optJSONObject("metrics");
            // A missing or non-object metrics value falls back to an empty JSONObject.
            if (metricsObject == null) {
                metricsObject = new JSONObject();
            }
            JSONObject categoryObject = paramsObject.optJSONObject("category");
            if (categoryObject == null) {
                categoryObject = new JSONObject();
            }
            // Throws if "url" is absent or null, so such a message ends in KotlinResultErrorReporter.report.
            paramsObject.getString("url");
        } catch (Throwable throwable) {
            KotlinResultErrorReporter.report(throwable);
        }
    }

}
