package app.feed;

import java.net.InetSocketAddress;

/**
 * A connection an http call runs on.
 */
public interface NetConnection {
    /** The address this connection reached. */
    InetSocketAddress route();
}
