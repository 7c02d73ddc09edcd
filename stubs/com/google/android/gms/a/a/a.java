// Stand-in for Google Play services' advertising-id client (shrinker name a.a.a): the lookup of the
// Google advertising id. No Play services process exists here, so the lookup always fails and the
// callers keep the id they had.
package com.google.android.gms.a.a;

import android.content.Context;

import java.io.IOException;

import app.feed.TaggedValue;

public class a {
    /** The advertising id (name) and the limit-ad-tracking flag; fails without Play services. */
    public static TaggedValue L(Context context) throws IOException {
        throw new IOException("Google Play services is not available");
    }

    /** Ends the connection to the service; none is ever opened here. */
    public void L() {
    }
}
