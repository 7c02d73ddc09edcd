/*
 * One shared instance holding whether the notification dot has been marked shown; refreshDot sets
 * the flag.
 */
package app.feed;

public final class NoticeDotState {
    public static final NoticeDotState instance = new NoticeDotState();

    public boolean dotShown;
}
