package app.feed;

/** Interface for a listener for failed client connection attempts. */
public interface OnConnectionFailedListener extends ConnectionFailedCallback {
}
