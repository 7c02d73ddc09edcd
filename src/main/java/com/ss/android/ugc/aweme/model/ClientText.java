package com.ss.android.ugc.aweme.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A post's description as written in the client, with its markup (mentions, tags) kept. */
public class ClientText {
    @SerializedName("markup_text")
    public String markupText;
    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;
}
