/*
 * Declares hooks called when a third-party web router flow starts and ends, each mapping a
 * SecurityEvent to a SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityThirdWebRouterService extends SparkSecurityService {

    SecurityResult handleWebRouterStartWithEvent(SecurityEvent event);

    SecurityResult handleWebRouterEndWithEvent(SecurityEvent event);

}
