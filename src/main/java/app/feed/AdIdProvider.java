package app.feed;

import android.content.Context;
import android.util.Pair;

/** The device's Google advertising id with its limit-ad-tracking flag, looked up through Play services. */
public final class AdIdProvider {
    private AdIdProvider() {
    }

    /** (id, limit ad tracking), or null when the lookup fails. Blocks: call it off the main thread. */
    public static Pair<String, Boolean> getAdIdInfo(Context context) {
        try {
            TaggedValue info = com.google.android.gms.a.a.a.L(context);
            return info == null ? null : new Pair<>(info.name, info.enabled);
        } catch (Exception e) {
            return null;
        }
    }
}
