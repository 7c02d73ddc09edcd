/*
 * Reports whole seconds since startMillis, truncated (2,500 ms gives 2), or -1 while startMillis
 * is still zero.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public final class StartTimer {
    public static long startMillis;

    public static final long elapsedSeconds() {
        return startMillis != 0L ?
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMillis) : -1L;
    }
}
