package app.feed;

/** Which way the camera looks; the ordinal is the facing number the camera code passes around. */
public enum RecordCameraFacing {
    FACING_BACK,
    FACING_FRONT
}
