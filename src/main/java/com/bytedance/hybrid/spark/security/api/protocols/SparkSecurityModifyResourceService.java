/*
 * Declares hooks that decide whether a resource should be modified and that run before network
 * responses or web offline resources change.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityModifyResourceService extends SparkSecurityService {
    SecurityResult shouldModifyResource(SecurityEvent event);
    SecurityResult handleWillModifyNetworkResponseWithEvent(SecurityEvent event);
    SecurityResult handleWillModifyWebOfflineResourceWithEvent(SecurityEvent event);
}
