/*
 * Declares the hook called before a Lynx template loads, mapping a SecurityEvent to a
 * SecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

import app.feed.SecurityEvent;
import app.feed.SecurityResult;

public interface SparkSecurityLynxService extends SparkSecurityService {

    SecurityResult handleWillLoadLynxTemplateWithEvent(SecurityEvent event);
}
