package app.feed;

/**
 * The outcome of one leg of a DNS lookup race: which lookup ran, whether it finished, its timings
 * (ms; dispatchDuration is -1 when never dispatched), the network error (0 for success), TTL and
 * the record it produced.
 */
public final class DnsResult {
    public LookupMode type;
    public boolean finished;
    public long duration;
    public long timeout;
    public long dispatchDuration;
    public int netError;
    public int ttl;
    public DnsRecord record;
}
