package app.feed;

/** The kind of traffic a security event is about. */
public enum SecurityChannel {
    SparkSecuritySolutionChannelNetwork,
    SparkSecuritySolutionChannelHybridLoad,
    SparkSecurityWebSolutionChannelResourceLoad
}
