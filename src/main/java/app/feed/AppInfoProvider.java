package app.feed;

import android.content.Context;

/** What the network layer needs to know of the app: its context, its version and the user. */
public interface AppInfoProvider {
    Context getContext();

    String getAppVersion();

    String getUserId();
}
