package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A search word of a related-search card, known by its id. */
public class Word implements Serializable {
    @SerializedName("id")
    public String id;
}
