package app.feed;

import java.io.IOException;

/** A connection attempt failed because of the route chosen for it; route says which and why. */
public class RouteException extends IOException {
    public final RouteDecision route;

    public RouteException(RouteDecision route, IOException cause) {
        super(cause);
        this.route = route;
    }

    /** The route itself was refused (no usable proxy host), with no underlying I/O error. */
    public RouteException(RouteDecision route) {
        this(route, null);
    }
}
