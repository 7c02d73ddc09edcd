package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain stand-in for the settings-server value of the short-link cache duration, in seconds: no
 * registered key names it (the two registered QR-code durations are not tied to it either), so it
 * answers the absent value, 0.
 */
public final class ShortLinkCacheDurationHolder {
    public static final Lazy<Long> lazy = LazyKt.lazyOf(0L);
}
