package com.ss.android.ugc.aweme.friends.model;

import app.feed.Labelled;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

/** A user recommended to follow, with its larger avatar; fromLocal marks one built from the local friend cache. */
public class RecUser extends User implements Labelled {
    @SerializedName("avatar_300x300")
    public UrlModel avatar300;

    public transient boolean fromLocal;

    @SerializedName("recommend_reason")
    public String recommendReason;

    /** A recommended account is known in lists by its uid. */
    @Override
    public String getLabel() {
        return getUid();
    }
}
