package app.feed;

/** Listener registered once the crash-protection manager is initialised. */
public final class GodzillaInitListener {
}
