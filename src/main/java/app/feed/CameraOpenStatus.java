/*
 * Outcome kinds that CameraOpenResult carries as its status.
 */
package app.feed;

public enum CameraOpenStatus {
    Success,
    Error,
    DisConnected
}
