package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The branded-content state of an item. */
public class AwemeCommerceStruct implements Serializable {
    /** Why the item may not be made private; empty when it may. */
    @SerializedName("prevent_privacy_reason")
    public String preventPrivacyReason;

    /** Whether the item is hidden from its own author. */
    @SerializedName("prevent_self_see")
    public boolean preventSelfSee;

    /** The branded-content label shown on the item. */
    @SerializedName("bc_label_text")
    public String bcLabelText;
}
