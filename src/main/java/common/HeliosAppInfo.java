package common;

import android.app.Application;

/**
 * The app facts handed to the network monitoring component: the application, its id, update
 * version code, name, debug flag, whether the user is new, the release channel, and the test
 * env and lane (empty when none is set).
 */
public final class HeliosAppInfo {
    public final Application application;
    public final int appId;
    public final long updateVersionCode;
    public final String appName;
    public final boolean debug;
    public final boolean newUser;
    public final String channel;
    public final String env;
    public final String lane;

    public HeliosAppInfo(Application application, int appId, long updateVersionCode, String appName,
            boolean debug, boolean newUser, String channel, String env, String lane) {
        this.application = application;
        this.appId = appId;
        this.updateVersionCode = updateVersionCode;
        this.appName = appName;
        this.debug = debug;
        this.newUser = newUser;
        this.channel = channel;
        this.env = env;
        this.lane = lane;
    }
}
