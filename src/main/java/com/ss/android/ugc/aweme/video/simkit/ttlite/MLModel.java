package com.ss.android.ugc.aweme.video.simkit.ttlite;

import com.google.gson.annotations.SerializedName;

/**
 * The player's machine-learning model setting (read from the "speed_ml" config): its numeric
 * parameters, the first of which is the preload size.
 */
public class MLModel {
    @SerializedName("params")
    public int[] params;
}
