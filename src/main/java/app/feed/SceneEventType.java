/*
 * Two scene event kinds, instant and sticky, with no data attached.
 */
package app.feed;

public enum SceneEventType {
    InstantEvent,
    StickyEvent;

    private SceneEventType() {
    }
}
