/*
 * Supplies a width and a height as ints.
 */
package app.feed;

public interface VideoStatsSource {
    int getWidth();
    int getHeight();
}
