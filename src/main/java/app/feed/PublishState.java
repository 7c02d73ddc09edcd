/*
 * Lists the lifecycle states a publish can be in.
 */
package app.feed;

public enum PublishState {
    IDLE,
    STARTED,
    STOPPED,
    SYNTHESIZED,
    UPLOADED,
    SUCCEED,
    FAILED,
    CANCELED
}
