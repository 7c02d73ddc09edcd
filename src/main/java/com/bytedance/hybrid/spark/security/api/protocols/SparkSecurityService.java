package com.bytedance.hybrid.spark.security.api.protocols;

/**
 * Common type of the security protocols: each protocol interface extends it, and services are
 * registered with SparkSecurityServiceCenter under the protocol they implement.
 */
public interface SparkSecurityService {
}
