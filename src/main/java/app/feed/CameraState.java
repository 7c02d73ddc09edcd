/*
 * Camera lifecycle states, whose ordinals index the tables in StateSwitchMap.
 */
package app.feed;

public enum CameraState {
    IDLE,
    OPENING,
    OPENED,
    RUNNING,
    CLOSED,
    DESTROYED
}
