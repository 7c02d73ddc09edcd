package com.ss.android.ugc.aweme.model;

import com.google.gson.annotations.SerializedName;

/** A post's description as written in the client, with its markup (mentions, tags) kept. */
public class ClientText {
    @SerializedName("markup_text")
    public String markupText;
}
