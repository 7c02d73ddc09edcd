package app.feed;

/** Follows the connection state of a bound service. */
public interface ServiceStateListener {
}
