/*
 * Joins the service interfaces into the single type that the central proxy implements, so one
 * proxy object can receive calls for every hook.
 */
package com.bytedance.hybrid.spark.security.api.protocols;

public interface SparkSecurityServiceProtocol extends
        SparkSecurityJSBService,
        SparkSecurityJSIService,
        SparkSecurityJSInjectionService,
        SparkSecurityJSService,
        SparkSecurityLynxService,
        SparkSecurityModifyResourceService,
        SparkSecurityNetworkService,
        SparkSecurityWebNavigationService,
        SparkSecurityThirdWebRouterService
{ }
