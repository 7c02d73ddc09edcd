/*
 * Builds and holds the process-wide measurement manager. getInstance creates one instance under
 * double-checked locking. The constructor then creates a fixed sequence of components, each given
 * this manager and most initialized right away, registers activity callbacks and queues an
 * InitializationTask on the worker executor. Accessors guard components with the static check
 * methods, which throw IllegalStateException when a component is null or, for most, not
 * initialized. isMeasurementEnabled resolves the collection setting through an ordered chain of
 * overrides, and checkInternetPermission caches a network-access verdict in internetAllowed.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementManager implements MeasurementHost {

    /**
     * Volatile so the unlocked null test in getInstance sees a fully constructed manager; it is
     * written only while holding the class lock.
     */
    public static volatile MeasurementManager instance;

    public LocalDatabase localDatabase;

    public final MetadataStore metadataStore;

    public final ServiceRegistry serviceRegistry;

    public final boolean isMainProcess;

    public final String appId;

    /** The log tag the measurement logger uses instead of the default one; null keeps the default. */
    public String logTag;

    public final ParcelUtils permissionChecker;

    public MeasurementServiceManager preferences;

    public final MeasurementActivityTracker activityTracker;

    public final MeasurementFirstOpenConfig remoteConfig;

    public final long startTime;

    public final MeasurementLogFormatter logFormatter;

    public final AdVisibilityCounter connectivity;

    public final AnalyticsConfig eventProcessor;

    public final MeasurementPreferences analytics;

    public AppInstanceStore appInstanceStore;

    /**
     * Null means no default was supplied; isDataCollectionEnabled treats null as false, while
     * isMeasurementEnabled consults it only when non-null.
     */
    public volatile Boolean defaultDataCollectionEnabled;

    /**
     * Set from the options bundle only when the stored value is a Boolean, otherwise null, which
     * makes isMeasurementEnabled skip this source.
     */
    public Boolean measurementEnabled;

    public Boolean measurementDeactivated;
    public final Context context;
    public final Clock clock;
    public AtomicInteger activityCount = new AtomicInteger(0);
    public final AppLogger logger;
    public final MeasurementWorkerExecutor taskScheduler;
    public final AppMeasurement appMeasurementApi;
    /**
     * Must be true before isMeasurementEnabled or checkInternetPermission run, since
     * ensureInitialized throws otherwise; this class never sets it itself.
     */
    public boolean initialized;
    /**
     * Cached result of checkInternetPermission; lastPermissionCheck holds the elapsedRealtime of
     * its last computation, and 0 forces a recheck.
     */
    public Boolean internetAllowed;
    public long lastPermissionCheck;
    public Storage storage;
    public int attemptCount;
    public DataCollectionConfig config;
    /**
     * Components are created in a fixed order: the logger exists before the tracker registration
     * that may log a warning, and the task scheduler is initialized before the InitializationTask
     * is queued on it.
     */
    public MeasurementManager(ManagerConfig config) {
        Preconditions.checkNotNull(config);

        this.serviceRegistry = new ServiceRegistry();
        // Published statically before Bootstrapper runs and before any component is built.
        Flags.registry = this.serviceRegistry;
        Bootstrapper.run();
        this.context = config.context;
        this.appId = config.appId;
        this.isMainProcess = config.isMainProcess;
        this.defaultDataCollectionEnabled = config.defaultDataCollectionEnabled;
        Options options = config.options;
        // A missing key or a value of another type leaves the matching field null.
        if (options != null && options.bundle != null) {
            Object enabledValue = options.bundle.get("measurementEnabled");
            if (enabledValue instanceof Boolean) {
                this.measurementEnabled = (Boolean)enabledValue;
            }

            Object deactivatedValue = options.bundle.get("measurementDeactivated");
            if (deactivatedValue instanceof Boolean) {
                this.measurementDeactivated = (Boolean)deactivatedValue;
            }
        }

        // Reset the shared caches when the application context changes.
        synchronized (PhenotypeFlag.LOCK) {
            // Falls back to the given context when it reports no application context.
            Context applicationContext = config.context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = config.context;
            }

            // When a different application context appears, the static content-provider,
            // shared-preferences and Gservices sources are dropped and the generation counter is
            // bumped, so caches tied to the old context are discarded; each is cleared under its
            // own class lock while PhenotypeFlag.LOCK is held.
            if (PhenotypeFlag.applicationContext != applicationContext) {
                synchronized (ContentProviderFlagSource.class) {
                    ContentProviderFlagSource.instances.clear();
                }

                synchronized (SharedPreferencesFlagSource.class) {
                    SharedPreferencesFlagSource.instances.clear();
                }

                synchronized (GservicesFlagSource.class) {
                    GservicesFlagSource.instance = null;
                }

                PhenotypeFlag.globalGeneration.incrementAndGet();
                PhenotypeFlag.applicationContext = applicationContext;
            }
        }

        this.clock = SystemClockImpl.INSTANCE;
        // Taken once at construction; the cast holds because the clock was just set to
        // SystemClockImpl.INSTANCE.
        this.startTime = ((SystemClockImpl)this.clock).currentTimeMillis();
        this.eventProcessor = new AnalyticsConfig(this);

        // Each of these components is built, initialized, then stored in its final field, so these
        // fields never hold an uninitialized instance.
        MeasurementPreferences createdAnalytics = new MeasurementPreferences(this);
        createdAnalytics.initialize();
        this.analytics = createdAnalytics;

        AppLogger appLogger = new AppLogger(this);
        appLogger.initialize();
        this.logger = appLogger;

        ParcelUtils checker = new ParcelUtils(this);
        checker.initialize();
        this.permissionChecker = checker;

        MeasurementLogFormatter formatter = new MeasurementLogFormatter(this);
        formatter.initialize();
        this.logFormatter = formatter;

        this.connectivity = new AdVisibilityCounter(this);

        MetadataStore store = new MetadataStore(this);
        store.initializeComponent();
        this.metadataStore = store;

        MeasurementActivityTracker createdTracker = new MeasurementActivityTracker(this);
        createdTracker.initializeComponent();
        this.activityTracker = createdTracker;

        this.appMeasurementApi = new AppMeasurement(this);

        MeasurementFirstOpenConfig createdRemoteConfig = new MeasurementFirstOpenConfig(this);
        createdRemoteConfig.initializeComponent();
        this.remoteConfig = createdRemoteConfig;

        MeasurementWorkerExecutor scheduler = new MeasurementWorkerExecutor(this);
        scheduler.initialize();
        this.taskScheduler = scheduler;

        // Lifecycle callbacks are registered only when the application context is an Application;
        // otherwise only a warning is logged.
        if(this.context.getApplicationContext() instanceof Application) {
            MeasurementManager.checkNotNullComponent(this.activityTracker);
            MeasurementActivityTracker tracker = this.activityTracker;
            if (tracker.getContext().getApplicationContext() instanceof Application) {
                Application application = (Application) tracker.getContext().getApplicationContext();
                // The callback is created once and then reused.
                if (tracker.callback == null) {
                    tracker.callback = new ActivityLifecycleCallback(tracker, ((byte) 0));
                }

                // Unregistering first keeps the same callback object from being registered twice
                // with the application.
                application.unregisterActivityLifecycleCallbacks(tracker.callback);
                application.registerActivityLifecycleCallbacks(tracker.callback);
                tracker.getLogger().verboseLogger.log("Registered activity lifecycle callback");
            }
        }else {
            this.getAppLogger().warnLogger.log("Application context is not an Application");
        }

        // The remaining setup runs asynchronously; the constructor returns before it finishes.
        this.taskScheduler.execute(new InitializationTask(this));
    }

    /**
     * Options are rebuilt from their fields, sharing the same bundle. The first call constructs
     * the manager; later calls ignore options except a dataCollectionDefaultEnabled bundle key,
     * which updates the default on the existing instance. For example, a second call carrying that
     * key as false makes isDataCollectionEnabled return false.
     */
    public static MeasurementManager getInstance(Context context, Options options) {
        if (options != null) {
            options = new Options(options.context, options.appId, options.isMainProcess, options.dataCollectionDefault, options.bundle);
        }

        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (MeasurementManager.instance == null) {
            synchronized (MeasurementManager.class) {
                if (MeasurementManager.instance == null) {
                    ManagerConfig config = new ManagerConfig(context, options);
                    MeasurementManager.instance = new MeasurementManager(config);
                }
            }
        } else if (options != null && options.bundle != null && (options.bundle.containsKey("dataCollectionDefaultEnabled"))) {
            MeasurementManager.instance.setDataCollectionEnabled(options.bundle.getBoolean("dataCollectionDefaultEnabled"));
        }

        return MeasurementManager.instance;
    }


    /**
     * For components without an initialization state: only null is rejected, with an empty-message
     * IllegalStateException.
     */
    public static void checkNotNullManager(ContextProvider manager) {
        if (manager == null) {
            throw new IllegalStateException("");
        }
    }

    /**
     * Also rejects an analytics object whose isInitialized is false.
     */
    public static void checkNotNullAnalytics(MeasurementBase analytics) {
        if (analytics == null) {
            throw new IllegalStateException("");
        }

        if (!analytics.isInitialized()) {
            String.valueOf(String.valueOf(analytics.getClass()));
            throw new IllegalStateException("");
        }
    }
    /**
     * Same rule for BaseManager components, using isComponentInitialized.
     */
    public static void checkNotNullComponent(BaseManager component) {
        if (component == null) {
            throw new IllegalStateException("");
        }

        if (!component.isComponentInitialized()) {
            String.valueOf(String.valueOf(component.getClass()));
            throw new IllegalStateException("");
        }
    }
    public static void fail() {
        throw new IllegalStateException("");
    }

    private final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("");
        }
    }


    public final void setDataCollectionEnabled(boolean defaultEnabled) {
        this.defaultDataCollectionEnabled = defaultEnabled;
    }

    /**
     * getAnalytics, getPermissionChecker and getLogger only reject null; the other accessors also
     * require the component to be initialized.
     */
    public final MeasurementPreferences getAnalytics() {
        checkNotNullManager(this.analytics);
        return this.analytics;
    }

    public final MeasurementFirstOpenConfig getRemoteConfig() {
        checkNotNullComponent(this.remoteConfig);
        return this.remoteConfig;
    }

    public final MeasurementActivityTracker getActivityTracker() {
        checkNotNullComponent(this.activityTracker);
        return this.activityTracker;
    }

    public final ParcelUtils getPermissionChecker() {
        checkNotNullManager(this.permissionChecker);
        return this.permissionChecker;
    }

    /**
     * Returns the log formatter; the AppLogger itself comes from getAppLogger.
     */
    public final MeasurementLogFormatter getLogger() {
        checkNotNullManager(this.logFormatter);
        return this.logFormatter;
    }

    /**
     * localDatabase, storage, preferences and appInstanceStore are not assigned in this class, so
     * their accessors throw until those fields are set.
     */
    public final LocalDatabase getSessionManager() {
        checkNotNullComponent(this.localDatabase);
        return this.localDatabase;
    }

    public final MetadataStore getMetadataStore() {
        checkNotNullComponent(this.metadataStore);
        return this.metadataStore;
    }

    public final Storage getStorage() {
        checkNotNullComponent(this.storage);
        return this.storage;
    }

    public final MeasurementServiceManager getMeasurementServiceManager() {
        checkNotNullComponent(this.preferences);
        return this.preferences;
    }

    public final AppInstanceStore getAppInstanceStore() {
        checkNotNullComponent(this.appInstanceStore);
        return this.appInstanceStore;
    }


    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public final boolean isDataCollectionEnabled() {
        return this.defaultDataCollectionEnabled != null && this.defaultDataCollectionEnabled;
    }

    /**
     * Requires a running scheduler and initialization. With MEASUREMENT_FLAG on, the first
     * decisive source wins: disabled check, deactivated option, cached analytics value, local
     * flag, measurementEnabled option, dev build (false), then the default when the override flag
     * is on and a default exists, else true.
     */
    public final boolean isMeasurementEnabled() {
        this.getTaskScheduler().checkRunning();
        this.ensureInitialized();
        if (this.eventProcessor.checkFlag(null, Flags.MEASUREMENT_FLAG)) {
            if (this.eventProcessor.isMeasurementDisabled()) {
                return false;
            }

            Boolean deactivated = this.measurementDeactivated;
            if (deactivated != null && deactivated.booleanValue()) {
                return false;
            }

            MeasurementManager.checkNotNullManager(this.analytics);
            Boolean cachedValue = this.analytics.getCachedValue();
            if (cachedValue != null) {
                return cachedValue.booleanValue();
            }

            Boolean localFlag = this.eventProcessor.getLocalDataCollectionFlag();
            if (localFlag != null) {
                return localFlag.booleanValue();
            }

            Boolean enabled = this.measurementEnabled;
            if (enabled != null) {
                return enabled.booleanValue();
            }

            if (BuildInfo.get().isDevBuild) {
                return false;
            }

            if (this.eventProcessor.checkFlag(null, Flags.DEFAULT_OVERRIDE_FLAG) && this.defaultDataCollectionEnabled != null) {
                return this.defaultDataCollectionEnabled.booleanValue();
            }

            return true;
        }

        // With the flag off, a local flag wins; otherwise non-dev builds start enabled and may be
        // switched by the override flag and default, and analytics.applyDefault makes the final
        // call. For example, with no local flag, a release build, default false and the override
        // flag true, enabled becomes false before applyDefault.
        if (this.eventProcessor.isMeasurementDisabled()) {
            return false;
        }

        Boolean localFlag = this.eventProcessor.getLocalDataCollectionFlag();
        boolean enabled;
        if (localFlag != null) {
            enabled = localFlag.booleanValue();
        } else {
            enabled = !BuildInfo.get().isDevBuild;
            if (enabled && this.defaultDataCollectionEnabled != null && Flags.DEFAULT_OVERRIDE_FLAG.get().booleanValue()) {
                enabled = this.defaultDataCollectionEnabled.booleanValue();
            }
        }

        MeasurementManager.checkNotNullManager(this.analytics);
        return this.analytics.applyDefault(enabled);
    }


    @Override
    public final MeasurementWorkerExecutor getTaskScheduler() {
        MeasurementManager.checkNotNullAnalytics(this.taskScheduler);
        return this.taskScheduler;
    }


    @Override
    public final AppLogger getAppLogger() {
        MeasurementManager.checkNotNullAnalytics(this.logger);
        return this.logger;
    }

    public final void incrementActivityCount() {
        this.activityCount.incrementAndGet();
    }

    @Override
    public final ServiceRegistry getServiceRegistry() {
        return this.serviceRegistry;
    }

    /**
     * Requires initialization and a running scheduler. A cached true is reused with no further
     * checks; Math.abs keeps a clock difference below zero counted as elapsed time.
     */
    public final boolean checkInternetPermission() {
        this.ensureInitialized();
        this.getTaskScheduler().checkRunning();
        // Re-check when unknown, or at most once a second while access is denied.
        if(this.internetAllowed == null
                || (this.lastPermissionCheck == 0) || !this.internetAllowed && Math.abs(this.clock.elapsedRealtime() - this
                .lastPermissionCheck) > 1000){
            // Stamped before the checks, so the one-second window starts at this computation.
            this.lastPermissionCheck = this.clock.elapsedRealtime();
            MeasurementManager.checkNotNullManager(this.permissionChecker);
            boolean hasNetworkAccess = false;
            // Access requires both INTERNET and ACCESS_NETWORK_STATE plus one of: the module
            // registry reports availability, isDeviceBlocked is true, or a network is both
            // available and connected.
            if(this.permissionChecker.hasPermission("android.permission.INTERNET")) {
                MeasurementManager.checkNotNullManager(this.permissionChecker);
                if(this.permissionChecker.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    if(ModuleRegistry.instance.get(this.context).isAvailable() || this.eventProcessor.isDeviceBlocked() || NetworkTypeResolver.isNetworkAvailable(this.context) && ParcelUtils
                            .isNetworkConnected(this.context)){
                        hasNetworkAccess = true;
                    }else {hasNetworkAccess = false;}

                }
            }

            this.internetAllowed = Boolean.valueOf(hasNetworkAccess);
            // A positive answer is downgraded only when the loaded app instance id differs from
            // the instance key and that key is empty; for example, id "a" with key "" yields
            // false, while a match or a non-empty key keeps true.
            if(this.internetAllowed.booleanValue()){
                MeasurementManager.checkNotNullManager(this.permissionChecker);
                ParcelUtils checker = this.permissionChecker;
                MeasurementManager.checkNotNullComponent(this.appInstanceStore);
                AppInstanceStore idStore = this.appInstanceStore;
                idStore.load();
                String appInstanceId = idStore.appInstanceId;
                MeasurementManager.checkNotNullComponent(this.appInstanceStore);
                AppInstanceStore keyStore = this.appInstanceStore;
                keyStore.load();
                boolean allowed = true;
                if (!checker.stringsEqual(appInstanceId, keyStore.instanceKey)) {
                    MeasurementManager.checkNotNullComponent(this.appInstanceStore);
                    AppInstanceStore currentStore = this.appInstanceStore;
                    currentStore.load();
                    if(TextUtils.isEmpty(currentStore.instanceKey)){
                        allowed = false;
                    }
                }

                this.internetAllowed = Boolean.valueOf(allowed);
            }
        }

        return this.internetAllowed.booleanValue();
    }


}
