package com.bytedance.hybrid.spark.security.api.protocols;

/**
 * Common type of the security protocols: each protocol interface extends it, and services are
 * registered with SparkSecurityServiceCenter under the protocol they implement.
 */
public interface SparkSecurityService {
    /** True for a service whose result may intercept the call, false for a listener only. */
    boolean interceptable();
}
