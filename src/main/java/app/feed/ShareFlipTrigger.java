/*
 * Triggers for share flip, each carrying its own event name string.
 */
package app.feed;

public enum ShareFlipTrigger {

    StartUp("startUp"),

    VideoPlayCompleted("loop2"),

    VideoDigg("like");

    public final String eventName;

    ShareFlipTrigger(String event) {
        this.eventName = event;
    }
}
