/*
 * Declares hooks called before and after a JS bridge method runs; each hook maps a SecurityEvent
 * to a SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityJSBService extends SparkSecurityService {

    SecurityResult handleWillExecuteJSBridgeMethodEvent(SecurityEvent event);
    SecurityResult handleDidExecuteJSBridgeMethodEvent(SecurityEvent event);
}
