package app.feed;

/** The callback the start-up task hands to the async layout inflater (InflaterRuntime.callback). */
public final class AndInflaterCallback {
}
