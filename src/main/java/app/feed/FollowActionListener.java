/*
 * Receives named events with an int, optionally plus an Integer value.
 */
package app.feed;

public interface FollowActionListener {
    void onEvent(String event, int aweme);

    void onEventValue(String event, int user, Integer value);

}
