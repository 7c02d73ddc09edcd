package app.feed;

import android.content.Context;

/** The app identity the event log reports with every event. */
public interface AppLogConfig {
    int getAid();

    String getAppKey();

    int getChannelId();

    Context getContext();

    String getAbClientId();

    String getAppName();

    int getUpdateVersionCode();

    String getSdkVersion();

    int getVersionCode();
}
