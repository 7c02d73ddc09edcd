package com.ss.android.ugc.aweme.music;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A user's standing as a maker of original sounds; musicCount is how many they have. */
public class OriginalMusician implements Serializable {
    @SerializedName("music_count")
    public int musicCount;
}
