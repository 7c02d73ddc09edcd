package app.feed;

import android.content.Context;

/**
 * The app hosting the verification SDK, as AppInitTask sets the SDK up for it.
 */
public class AppHost {
    public final Context context;

    public AppHost(Context context) {
        this.context = context;
    }
}
