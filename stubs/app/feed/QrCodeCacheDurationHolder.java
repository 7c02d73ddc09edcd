package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain stand-in for the settings-server value of the QR-code cache duration, in seconds: the tree
 * registers two QR-code durations (qr_code_expired_time_seconds, qr_code_fetch_time_seconds) and
 * nothing ties either to this cache, so it answers the absent value, 0 (no reuse window for the
 * cached share URL).
 */
public final class QrCodeCacheDurationHolder {
    public static final Lazy<Long> lazy = LazyKt.lazyOf(0L);
}
