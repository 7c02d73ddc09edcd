package com.ss.android.vesdklite.editor.encode.param;

/** Encoder speed presets; the ordinal is the level handed to the encoder. */
public enum VEVideoEncodePreset {
    ENCODE_LEVEL_ULTRAFAST
}
