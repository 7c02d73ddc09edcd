package app.feed;

/**
 * Names of the settings values read through mob, one entry a name a caller reads.
 */
public enum ConstantMap {
    ALLOW_OFFLINE_VIDEO_PRELOAD
}
