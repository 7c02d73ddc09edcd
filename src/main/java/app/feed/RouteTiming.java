/*
 * Holds one candidate's probe record, which probeCandidate creates and
 * AbstractRouteSelector.applyResult fills in.
 */
package app.feed;

public final class RouteTiming
{
    public String url;
    public long startTime;
    public long endTime;
    public long latency;
    public long totalTime;
    public long statusCode;
    public long dnsTime;
    public long connectTime;
    public int sendTime;
    public int receiveTime;
    public int waitTime;
    public boolean fromCache;
}
