/*
 * Gson-mapped audio source: the song id and play URL default to empty strings, and the play model
 * field starts as null.
 */
package com.bytedance.ies.xelement.audiott.bean;

import com.google.gson.annotations.SerializedName;

public final class XAudioSrc {
    @SerializedName("id")
    public String songId = "";
    @SerializedName("play_url")
    public String playUrl = "";
    @SerializedName("play_model")
    public final PlayModel playModel = null;
}
