package app.feed;

/** Where a security event comes from or goes to. */
public enum SecurityEndpoint {
    SparkSecuritySolutionEndpointNative,
    SparkSecuritySolutionEndpointWebView,
    SparkSecuritySolutionEndpointLynx,
    SparkSecuritySolutionEndpointRemoteServer
}
