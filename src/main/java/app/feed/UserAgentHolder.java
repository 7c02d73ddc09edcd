/*
 * Static cache of the web user agent string, plus an atomic flag that starts false.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserAgentHolder {
    public static volatile String userAgent;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
