package app.feed;

/**
 * Data of a passport answer for a login or SMS request. Its callers only pass it on; the
 * response's extra carries what they read (next_url and the raw payload).
 */
public final class RegionState {
}
