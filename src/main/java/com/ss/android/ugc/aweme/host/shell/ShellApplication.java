/*
 * Application entry point that sets up the process and then hands work to an ApplicationDelegate.
 * attachBaseContext fills the static AppEnvironmentHolder from an AppConfigBuilder, records boot
 * timings, runs NpthTask, initialises Lego, sets the theme and starts the launch timers before
 * forwarding to the delegate. onCreate, onTrimMemory and onConfigurationChanged forward later
 * lifecycle events, and each of them skips processes that the setup did not cover.
 */
package com.ss.android.ugc.aweme.host.shell;

import app.feed.AppActivityLifecycleTracker;
import app.feed.AppConfigBuilder;
import app.feed.AppEnvironmentHolder;
import app.feed.AppStrings;
import app.feed.ApplicationDelegate;
import app.feed.BackgroundChecker;
import app.feed.BaseShellApplication;
import app.feed.BusinessVersionInfo;
import app.feed.DefaultServiceImpl;
import app.feed.FeatureGate;
import app.feed.GroupShunterState;
import app.feed.ShellLegoConfig;
import app.feed.ColdLaunchProgress;
import app.feed.LazyTable;
import app.feed.Lego;
import app.feed.LegoExecutor;
import app.feed.LocaleManager;
import app.feed.ObjectRef4;
import app.feed.ServiceHolder;
import app.feed.CharSequenceSearchUtils;
import app.feed.VersionInfo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.ss.android.ugc.aweme.legoImpl.task.NpthTask;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class ShellApplication extends BaseShellApplication {

    public ApplicationDelegate delegate;

    @Override
    public final Context getApplicationContext() {
        // Callers never get null: the application itself stands in when the wrapped context
        // returns none.
        Context context = super.getApplicationContext();
        if (context == null) {
            context = this;
        }
        return context;
    }

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Sub processes get none of the setup and delegate stays null, which is why onCreate
        // repeats this check before it touches delegate.
        if (isSubProcess()) {
            return;
        }
        // delegate application
        delegate = new ApplicationDelegate(this);
        {
            Application application = delegate.application;
            LazyTable lazyCache = LazyTable.create(20);
            // The builder's fields are copied one by one into static holder fields that other code
            // reads later.
            AppConfigBuilder builder = new AppConfigBuilder(application, lazyCache);
            AppEnvironmentHolder.application = builder.application;
            AppEnvironmentHolder.isMainProcess = false;
            AppEnvironmentHolder.processName = null;
            AppEnvironmentHolder.appId = builder.appId;
            AppEnvironmentHolder.appName = builder.channel;
            AppEnvironmentHolder.channel = builder.updateChannel;
            AppEnvironmentHolder.versionInfo = new VersionInfo(builder.startTime, builder.versionName);
            AppEnvironmentHolder.isDebuggable = builder.debugMode;
            AppEnvironmentHolder.sdkVersion = builder.versionCode;
            AppEnvironmentHolder.versionCode = (int) builder.startTime;
            AppEnvironmentHolder.updateVersionCode = builder.sdkVersion;
            AppEnvironmentHolder.deviceId = builder.deviceId;
            AppEnvironmentHolder.region = builder.deviceId;
            AppEnvironmentHolder.businessVersionInfo = new BusinessVersionInfo(builder.startTime, builder.versionName, builder.startTime);
            AppEnvironmentHolder.host = AppEnvironmentHolder.apiHostSetting();
            AppEnvironmentHolder.regionCode = builder.region;
            AppEnvironmentHolder.installId = builder.host;
            AppEnvironmentHolder.appKey = builder.appKey;
            Application trackedApplication = builder.application;
            AppActivityLifecycleTracker activityLifecycleTracker = new AppActivityLifecycleTracker(trackedApplication);
            // Activity callbacks are tracked from attach time onward, before any activity can
            // start.
            trackedApplication.registerActivityLifecycleCallbacks(activityLifecycleTracker);
            AppStrings appStrings = AppEnvironmentHolder.appStrings;
            appStrings.primary = "api.service.example";
            appStrings.tertiary = "channel.service.example";
            appStrings.secondary = "api.service.example";
        }
        // elapsedRealtime keeps counting through deep sleep, unlike the uptimeMillis value taken
        // below.
        GroupShunterState.timestamp = SystemClock.elapsedRealtime();

        delegate.isMainProcess = FeatureGate.isMainProcess(delegate.application);
        DefaultServiceImpl bootTimer = ServiceHolder.instance;
        bootTimer.isColdBoot = delegate.isMainProcess;
        // startTime uses uptimeMillis, which pauses during deep sleep, while startTimeWall uses
        // the wall clock, which can jump when the user or network changes the time.
        bootTimer.startTime = SystemClock.uptimeMillis();
        bootTimer.startTimeWall = System.currentTimeMillis();
        // This is true when deviceId equals local_test or performance_auto_test, ignoring case;
        // for example, LOCAL_TEST gives true. deviceId must be non-null here, as it was set from
        // the builder above.
        bootTimer.isPerfTest = !AppEnvironmentHolder.deviceId.equalsIgnoreCase("local_test") ? AppEnvironmentHolder.deviceId.equalsIgnoreCase("performance_auto_test") : true;
        // NpthTask runs synchronously, before Lego is initialised.
        new NpthTask().run(delegate.application);
        // init lego
        Application application = delegate.application;
        // The start and end marks bracket only the Lego initialisation block.
        ServiceHolder.instance.markStart("method_init_lego", false);
        {
            // The process map sends the main package name to 1 and its :push process to 2, and is
            // passed to Lego inside the ref holder.
            ObjectRef4<HashMap<String, Integer>> mapRef = new ObjectRef4<>();
            mapRef.element = new HashMap<>();
            HashMap<String, Integer> hashMap = mapRef.element;
            hashMap.put("com.zhiliaoapp.musically.go", 1);
            hashMap = mapRef.element;
            hashMap.put("com.zhiliaoapp.musically.go:push", 2);
            SparseBooleanArray features = new SparseBooleanArray();
            features.put(8, true);
            ShellLegoConfig initTask;
            initTask = new ShellLegoConfig(application, mapRef, features);
            Lego.init(initTask);
        }
        ServiceHolder.instance.markEnd("method_init_lego", false);

        // The theme is applied to the delegate's application after Lego has been initialised.
        delegate.application.setTheme(R.style.rt);

        // The launch stage is reset to 0 at the start of the cold launch.
        ColdLaunchProgress.launchStage = 0;
        // the listeners are walked through without being notified
        for (Object listener : ColdLaunchProgress.listeners) {
        }

        DefaultServiceImpl serviceTimer = ServiceHolder.instance;
        // currentThreadTimeMillis counts CPU time used by this thread, not wall time.
        long startTime = SystemClock.currentThreadTimeMillis();
        // record the thread time only once, and only for a cold boot
        if (serviceTimer.isColdBoot && serviceTimer.timestamps.get("app_thread_to_start") == null) {
            serviceTimer.timestamps.put("app_thread_to_start", Long.valueOf(startTime));
        }

        // These timers start at the end of attach so that their later end marks measure from this
        // point.
        ServiceHolder.instance.markStart("cold_boot_application_attach_duration", true);
        ServiceHolder.instance.markStart("feed_total", true);
        ServiceHolder.instance.markStart("app_start_to_main_focus", true);
        ServiceHolder.instance.markStart("first_frame_time_splash_ad", false);
        ServiceHolder.instance.markStart("feed_boot_to_feed_request", false);
        ServiceHolder.instance.markStart("cold_boot_start_to_feed_ui", false);
        ServiceHolder.instance.markStart("feed_cache_start_to_preload", false);

        // In an error_activity process, the delegate is attached and created right away. onCreate
        // then returns early for that process, so delegate.onCreate runs once either way.
        if (CharSequenceSearchUtils.contains(FeatureGate.getProcessName(delegate.application), "error_activity", false)) {
            delegate.attachBaseContext(this);
            delegate.onCreate();
        } else {
            // Other processes only attach here and create the delegate later, in onCreate.
            delegate.attachBaseContext(this);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (isSubProcess()) {
            return;
        }
        // This mirrors the check in attachBaseContext, which already called delegate.onCreate for
        // this process.
        if (CharSequenceSearchUtils.contains(FeatureGate.getProcessName(delegate.application), "error_activity", false)) {
            return;
        }
        delegate.onCreate();
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Only the main process reacts to trim requests.
        if (!FeatureGate.isMainProcess(this)) {
            return;
        }
        ApplicationDelegate current = delegate;
        if (current.isMainProcess && BackgroundChecker.isEnabled()) {
            // trim off the calling thread
            LegoExecutor.executor.execute(() -> ApplicationDelegate.trimMemory(i, current.isMainProcess));
            return;
        }
        ApplicationDelegate.trimMemory(i, current.isMainProcess);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Configuration changes reach LocaleManager only in the main process.
        if (!FeatureGate.isMainProcess(this)) {
            return;
        }
        LocaleManager.instance.onConfigurationChanged();
    }

    /**
     * With the channel string fixed to googleplay, neither flavor comparison matches, so the
     * method returns true only when the process name contains sub_process.
     */
    private boolean isSubProcess() {
        String processName = FeatureGate.getProcessName(this);
        if (!CharSequenceSearchUtils.contains(processName, "sub_process", false)) {
            if (!TextUtils.equals("googleplay".toLowerCase(), "local_test")) {
                if (!TextUtils.equals("googleplay".toLowerCase(), "lark_inhouse")) {
                    return false;
                }
            }
            String processName2 = FeatureGate.getProcessName(this);
            String str = "dfmock";
            if (!CharSequenceSearchUtils.contains(processName2, str, false)) {
                return false;
            }
        }
        return true;
    }
}
