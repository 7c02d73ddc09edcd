/*
 * Declares hooks for scripts run through the JS injection SDK, for loading URLs with scripts and
 * for evaluating JS, each mapping a SecurityEvent to a SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityJSInjectionService extends SparkSecurityService {

    SecurityResult handleInitScriptByJSInjectSDKWithEvent(SecurityEvent event);
    SecurityResult handleEvaluateJSByJSInjectSDKWithEvent(SecurityEvent event);

    SecurityResult handleWillLoadURLWithScriptWithEvent(SecurityEvent event);
    SecurityResult handleWillEvaluateJSWithEvent(SecurityEvent event);
}
