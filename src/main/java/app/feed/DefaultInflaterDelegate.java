package app.feed;

/** The inflater hook the start-up task installs as ViewInflater.delegate. */
public final class DefaultInflaterDelegate {
}
