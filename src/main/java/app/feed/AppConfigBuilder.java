/*
 * Collects app configuration in public mutable fields, filled by a Kotlin block that the
 * constructor runs once on the new builder.
 */
package app.feed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppConfigBuilder {
    /**
     * Stays -1 unless the block sets a start time; sdkVersion uses the same default.
     */
    public long startTime = -1;
    public int appId;
    public int versionCode;
    public int sdkVersion = -1;
    public boolean debuggable;
    public boolean debugMode;

    public String appName;
    public String versionName;
    public String channel;
    public String deviceId;
    public String installId;
    public String host;
    public String region;
    public String appKey;
    public String appSecret;
    public String updateChannel;
    public String buildTime;
    public Application application;

    public AppConfigBuilder(Application app, Function1<? super AppConfigBuilder, Unit> block) {
        this.application = app;
        // The application is stored before the block runs, so the block can read it while filling
        // in the rest.
        block.invoke(this);
    }
}
