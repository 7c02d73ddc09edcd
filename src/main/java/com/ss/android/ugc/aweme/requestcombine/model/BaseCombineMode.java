package com.ss.android.ugc.aweme.requestcombine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One part of the combined settings answer: every part carries the HTTP code its own request
 * would have had (200 when it succeeded).
 */
public class BaseCombineMode implements Serializable {
    @SerializedName("http_code")
    public int httpCode;
}
