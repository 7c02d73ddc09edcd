package com.bytedance.hybrid.spark.security.api.protocols;

/**
 * The protocol of services that watch the page's JavaScript runtime; registered under this type.
 */
public interface SparkSecurityJSService extends SparkSecurityService {
}
