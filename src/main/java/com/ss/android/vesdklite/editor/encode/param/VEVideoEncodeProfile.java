package com.ss.android.vesdklite.editor.encode.param;

/**
 * The H.264 profile a video is encoded with.
 */
public enum VEVideoEncodeProfile {
    ENCODE_PROFILE_UNKNOWN,
    ENCODE_PROFILE_BASELINE,
    ENCODE_PROFILE_MAIN,
    ENCODE_PROFILE_HIGH
}
