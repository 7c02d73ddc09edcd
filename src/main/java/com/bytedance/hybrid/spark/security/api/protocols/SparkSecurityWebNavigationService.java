/*
 * Declares the hook called before a WebView starts navigating, mapping a SecurityEvent to a
 * SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityWebNavigationService extends SparkSecurityService {

    SecurityResult handleWebViewWillStartNavigation(SecurityEvent event);
}
