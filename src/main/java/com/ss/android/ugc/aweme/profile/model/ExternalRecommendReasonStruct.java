package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Why a user is recommended from outside the app: the reason, the matched phone number (hashed) and the user's name there. */
public class ExternalRecommendReasonStruct implements Serializable {
    @SerializedName("reason")
    public String reason;
    @SerializedName("hashed_phone_number")
    public String hashedPhoneNumber;
    @SerializedName("external_username")
    public String externalUsername;
    /** The reason once filled in from the template; kept so later binds skip the lookup. */
    public transient String cacheReason;

    public ExternalRecommendReasonStruct() {
    }

    /** The last argument is the mask of defaulted fields that callers pass; nothing reads it. */
    public ExternalRecommendReasonStruct(String reason, String hashedPhoneNumber, String externalUsername, int defaults) {
        this.reason = reason;
        this.hashedPhoneNumber = hashedPhoneNumber;
        this.externalUsername = externalUsername;
    }

    /** The reason is a template; "%s" in it stands for the user's name outside the app. */
    public String getReasonTemplate() {
        return reason;
    }

    public boolean hasExternalReason() {
        return reason != null && !reason.isEmpty();
    }
}
