/*
 * Names the activity lifecycle stages that ActivityEventViewModel publishes to observers.
 */
package app.feed;

public enum ActivityLifecycleEvent {
    ON_ACTIVITY_CREATED,
    ON_ACTIVITY_STARTED,
    ON_ACTIVITY_RESUMED,
    ON_ACTIVITY_PAUSED,
    ON_ACTIVITY_STOPPED,
    ON_ACTIVITY_SAVE_INSTANCE_STATE,
    ON_ACTIVITY_DESTROY
}
