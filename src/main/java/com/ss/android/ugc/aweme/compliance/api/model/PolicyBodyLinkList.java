package com.ss.android.ugc.aweme.compliance.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A link in the body of a policy notice: the words linked, where they lead, and whether a tap
 * also approves the notice (with its extra and operation) or dismisses it.
 */
public class PolicyBodyLinkList implements java.io.Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("link")
    public String link;
    @SerializedName("approve")
    public Boolean approve;
    @SerializedName("dismiss")
    public Boolean dismiss;
    @SerializedName("extra")
    public String extra;
    @SerializedName("operation")
    public Integer operation;
}
