package com.bytedance.hybrid.spark.security.api.protocols;

/**
 * Marks a service whose rules come from the rule engine at run time. Such services are kept in
 * the rule engine's registry, first registration wins, and they never join the interceptable map.
 */
public interface DynamicSparkSecurityService extends SparkSecurityService {
}
