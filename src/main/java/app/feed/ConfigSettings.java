package app.feed;

import android.content.Context;

import java.util.List;

public interface ConfigSettings {

    int getVersion();

    int getAppVersion();

    String getUserId();

    /**
     * Unlike removeKey and setValue, these take an int key and a Context.
     */
    String loadValue(Context context, int key);

    void saveValue(Context context, int key, String value);

    void removeKey(String key);

    void setValue(String key, String value);

    String getEndpoint();

    String[] getHeaderNames();

    String getToken();

    String getRegion();

    String getAppKey();

    String getCookie();

    List<String> getBlockedHosts();

    boolean isEnabled();

    boolean isDebug();

    boolean isPrefetchEnabled();

    boolean isCacheAllowed();

    /** Told that the TNC config that arrived with callbackId has been applied. */
    void onCallback(String callbackId);

    /**
     * Whether route selection runs its work on the network task executor; otherwise it runs on
     * its own handler thread.
     */
    boolean useTaskExecutor();

    /**
     * Whether the route selection config is off, so saved route results are not loaded unless the
     * dispatcher turns route selection on.
     */
    boolean isRsConfigDisabled();
}
