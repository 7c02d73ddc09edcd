/*
 * Names the three auto-scroll states: started, paused and stopped.
 */
package app.feed;

public enum AutoScrollState {
    AUTO_SCROLL_STATE_START,
    AUTO_SCROLL_STATE_PAUSE,
    AUTO_SCROLL_STATE_STOP;
}
