/*
 * Two lifecycle states, RESUME and PAUSE, with ordinals 0 and 1.
 */
package app.feed;

public enum ConsentLifecycleState {
    RESUME,
    PAUSE;

    ConsentLifecycleState() {
    }
}
