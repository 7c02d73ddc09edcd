package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.ss.android.ugc.aweme.profile.model.User;

/** Reads User by its JSON names (see OptJsonAdapter); GsonOptTypeAdapterFactory hands it out for com/ss/android/ugc/aweme/profile/model/User. */
public final class OptJsonAdapterFor$com$ss$android$ugc$aweme$profile$model$User extends OptJsonAdapter<User> {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$profile$model$User(GsonWrapper config) {
        super(config, User.class);
    }
}
