/*
 * Page lifecycle states: a default plus start, pause, resume and stop.
 */
package app.feed;

public enum PageStatus {
    STATE_DEFAULT, STATE_START, STATE_PAUSE, STATE_RESUME, STATE_STOP;

    private PageStatus() {
    }
}
