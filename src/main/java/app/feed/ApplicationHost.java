package app.feed;

import android.content.Context;

/** The app as the account SDK sees it: its context and its app id. */
public interface ApplicationHost {
    Context getContext();

    String getAppId();
}
