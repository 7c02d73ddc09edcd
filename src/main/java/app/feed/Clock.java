/*
 * Abstracts three time sources so callers can be given a substitute clock.
 */
package app.feed;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
