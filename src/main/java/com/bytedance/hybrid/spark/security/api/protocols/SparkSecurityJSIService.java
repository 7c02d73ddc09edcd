/*
 * Declares the hook called before a JavaScript interface is added, mapping a SecurityEvent to a
 * SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

/**
 * Android JavaScriptInterface
 */
public interface SparkSecurityJSIService extends SparkSecurityService {

    SecurityResult handleWillAddJavascriptInterface(SecurityEvent event);
}
