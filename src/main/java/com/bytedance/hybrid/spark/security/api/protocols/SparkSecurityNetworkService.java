/*
 * Declares hooks called before and after a network intent starts and a network request is sent,
 * each mapping a SecurityEvent to a SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityNetworkService extends SparkSecurityService {

    SecurityResult handleWillStartNetworkIntentWithEvent(SecurityEvent event);

    SecurityResult handleDidStartNetworkIntentWithEvent(SecurityEvent event);

    SecurityResult handleWillSendNetworkRequestWithEvent(SecurityEvent event);

    SecurityResult handleDidSendNetworkRequestWithEvent(SecurityEvent event);
}
