package app.feed;

/**
 * host starts equal to url. compareTo compares url, then latency and order numerically.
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
        // Compare url first, then latency and order as numbers.
        final int byUrl = String.valueOf(this.url).compareTo(String.valueOf(routeCandidate.url));
        if (byUrl != 0) {
            return byUrl;
        }
        if (this.latency != routeCandidate.latency) {
            return Integer.compare(this.latency, routeCandidate.latency);
        }
        return Integer.compare(this.order, routeCandidate.order);
    }
}
