package app.feed;

/** How a host lookup was settled: not at all, from the cache, by an HTTPDNS or local DNS job, or from configured addresses. */
public enum ResultSource {
    NOT_SET,
    SERVE_FROM_CACHE,
    SERVE_FROM_HTTP_DNS_JOB,
    SERVE_FROM_PROC_DNS_JOB,
    SERVE_FROM_HARDCODED_HOSTS,
    SERVE_FROM_PREFER_ADDR
}
