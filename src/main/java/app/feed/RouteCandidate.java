package app.feed;

/**
 * host starts equal to url. compareTo compares url, latency and order joined as one string, so the
 * order is lexicographic, not numeric.
 */
public final class RouteCandidate implements Comparable
{
    public String url;
    public int latency;
    public int order;
    public String host;
    public RouteTiming timing;
    
    public RouteCandidate(final String url, final int latency, final int order) {
        this.url = url;
        this.latency = latency;
        this.order = order;
        this.host = url;
    }
    
    @Override
    public final int compareTo(final Object o) {
        final RouteCandidate routeCandidate = (RouteCandidate)o;
        // For url "a", latency 5 and order 11 give "a511", the same as latency 51 and order 1, so
        // such candidates compare as 0.
        return (this.url + this.latency + this.order).compareTo(routeCandidate.url + routeCandidate.latency + routeCandidate.order);
    }
}
