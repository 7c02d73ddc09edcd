/*
 * Owns the link to the measurement service and the queue of work waiting for it, and everything
 * here runs on the main thread. Callers go through runOrQueue: work runs at once when a service
 * interface is set, and otherwise is queued (up to 1000 tasks) while connectToService starts a
 * connection. The first time, connectToService decides between the remote service and the in-app
 * service, caches the choice and may persist it. When the connection arrives, setServiceInterface
 * stores the interface, restarts the idle timer and flushes the queue. The inactivity timer later
 * calls disconnectFromService, and an unexpected disconnect triggers a reconnect.
 */
package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementServiceManager extends BaseManager {
    /**
     * Null until connectToService first decides whether the remote service is used. After that the
     * decision is reused, because nothing in this class sets it back to null.
     */
    public volatile Boolean serviceAvailable;

    /**
     * Non-null exactly when connected. setServiceInterface sets it, and disconnectFromService and
     * onServiceDisconnected clear it; the task classes read it directly.
     */
    public MeasurementServiceInterface service;

    public final Batcher batcher;
    public final ServiceConnectionCallbacks connection;
    public final MeasurementDelayedTask inactivityTimer;
    public final MeasurementDelayedTask queueTimer;
    /**
     * Holds tasks waiting for a connection. runOrQueue caps it at 1000, and runQueuedTasks empties
     * it after running each task once.
     */
    public final List<Runnable> pendingTasks = new ArrayList();

    public MeasurementServiceManager(MeasurementManager manager) {
        super(manager);
        Clock clock = manager.getClock();
        this.batcher = new Batcher(clock);
        this.connection = new ServiceConnectionCallbacks(this);
        this.inactivityTimer = new InactivityTimer(this, manager);
        this.queueTimer = new QueueTimer(this, manager);
    }

    /**
     * Builds the app-info parcel sent with every service call. It collects app identity and
     * versions from the app instance store, an optional health value, an instance id read
     * reflectively, first-open time and manifest collection settings. When includeHealthValue is
     * false the health slot is null. The health preference is reset as a side effect whenever it
     * is read or found expired.
     */
    public static final zzk buildServiceConfig(MeasurementServiceManager manager, boolean includeHealthValue) {
        manager.checkNotInitialized();
        AppInstanceStore appInstanceStore = manager.getAppInstanceStore();
        String healthValue;
        health:
        {
            if (includeHealthValue) {
                TimedValuePreference preference = manager.getAnalytics().healthMonitor;
                preference.owner.checkMainThread();
                preference.owner.checkMainThread();
                long startTime = preference.getStartTime();
                long elapsed;
                // A zero start time means the window was never started, so it is reset, elapsed is
                // treated as 0 and no value is reported.
                if (startTime == 0L) {
                    preference.reset();
                    elapsed = 0L;
                } else {
                    // Math.abs keeps elapsed non-negative if the clock has moved backwards past
                    // the start time.
                    elapsed = Math.abs(startTime - preference.owner.getClock().currentTimeMillis());
                }

                long interval = preference.interval;
                healthValue = null;
                // Nothing is reported until a full interval has passed. With interval 1000,
                // elapsed 1500 falls in the reporting window, but elapsed 2500 (more than 2 ×
                // 1000) is discarded by the reset below.
                if (elapsed >= interval) {
                    if (elapsed > preference.interval << 1) {
                        preference.reset();
                    } else {
                        String value = MeasurementPreferences.preferencesOf(preference.owner).getString(preference.valueKey, null);
                        long count = MeasurementPreferences.preferencesOf(preference.owner).getLong(preference.countKey, 0L);
                        // The stored value and count are read before the reset, and the reset
                        // clears the window whether or not anything is reported.
                        preference.reset();
                        Pair pair;
                        if (value != null && count > 0L) {
                            Long boxedCount = count;
                            pair = new Pair<>(value, boxedCount);
                        } else {
                            pair = MeasurementPreferences.EMPTY_PAIR;
                            if (pair == null) {
                                break health;
                            }
                        }

                        if (pair != MeasurementPreferences.EMPTY_PAIR) {
                            String second = String.valueOf(pair.second);
                            String first = (String) pair.first;
                            int length = String.valueOf(second).length() + 1 + String.valueOf(first).length();
                            // Formats as count, colon, value: a count of 3 with value "x" gives
                            // "3:x".
                            healthValue = new StringBuilder(length).append(second).append(":").append(first).toString();
                        }
                    }
                }
            } else {
                healthValue = null;
            }
        }

        appInstanceStore.checkMainThread();
        appInstanceStore.ensureInitialized();
        String appId = appInstanceStore.appId;
        appInstanceStore.ensureInitialized();
        String applicationId = appInstanceStore.applicationId;
        appInstanceStore.ensureInitialized();
        String appVersion = appInstanceStore.appVersion;
        appInstanceStore.ensureInitialized();
        long localVersion = appInstanceStore.localVersion;
        appInstanceStore.ensureInitialized();
        String lastStoredAppVersion = appInstanceStore.lastStoredAppVersion;
        appInstanceStore.getAnalyticsConfig();
        appInstanceStore.ensureInitialized();
        appInstanceStore.checkMainThread();
        // A zero hash means not yet computed. The signature hash is computed once and cached on
        // the store, although a result of 0 would cause it to be computed again next time.
        if (appInstanceStore.packageHash == 0L) {
            appInstanceStore.packageHash = appInstanceStore.manager.getPermissionChecker().getSignatureHash(appInstanceStore.getContext(), appInstanceStore.getContext().getPackageName());
        }

        long packageHash = appInstanceStore.packageHash;
        boolean measurementEnabled = appInstanceStore.manager.isMeasurementEnabled();
        boolean notPaused = !appInstanceStore.getAnalytics().measurementPaused;
        appInstanceStore.checkMainThread();
        String instanceId;
        lookup:
        {
            // When the gate flag is on for this app id and measurement is disabled, the instance
            // id is left null without any reflective lookup.
            if (appInstanceStore.getAnalyticsConfig().isFlagEnabled(appInstanceStore.appId, Flags.GATE_INSTANCE_ID) && !appInstanceStore.manager.isMeasurementEnabled()) {
                instanceId = null;
            } else {
                instanceId = null;
                // The instance id is read reflectively, only if the class can be loaded.
                Class instanceClass;
                try {
                    instanceClass = appInstanceStore.getContext().getClassLoader().loadClass("isfre.sh.27");
                    if (instanceClass == null) {
                        break lookup;
                    }
                } catch (ClassNotFoundException e) {
                    break lookup;
                }

                Object instance;
                try {
                    // getInstance is static, so it is invoked with a null receiver. Any failure
                    // here or in the next call leaves instanceId null.
                    instance = instanceClass.getDeclaredMethod("getInstance", Context.class).invoke(null, appInstanceStore.getContext());
                    if (instance == null) {
                        break lookup;
                    }
                } catch (Exception e) {
                    appInstanceStore.getLogger().forcedErrorLogger.log("Failed to obtain Firebase Analytics instance");
                    break lookup;
                }

                try {
                    instanceId = (String) instanceClass.getDeclaredMethod("getFirebaseInstanceId").invoke(instance);
                } catch (Exception e) {
                    appInstanceStore.getLogger().forcedWarnLogger.log("Failed to retrieve Firebase Instance Id");
                }
            }
        }

        appInstanceStore.ensureInitialized();
        MeasurementManager measurementManager = appInstanceStore.manager;
        Long storedTime = measurementManager.getRemoteConfig().storedTimestamp.get();
        long firstOpenTime;
        // A stored timestamp of 0 means none was recorded. Otherwise the earlier of the two is
        // used: attemptCount 500 and stored 300 give 300.
        if (storedTime.longValue() == 0L) {
            firstOpenTime = measurementManager.attemptCount;
        } else {
            firstOpenTime = Math.min(measurementManager.attemptCount, storedTime.longValue());
        }

        appInstanceStore.ensureInitialized();
        int versionCode = appInstanceStore.versionCode;
        Boolean adIdSetting = appInstanceStore.getAnalyticsConfig().getManifestBoolean("google_analytics_adid_collection_enabled");
        // The manifest flag defaults to true when absent, so collection stays on unless the
        // manifest turns it off; the same holds for the next setting.
        boolean adIdCollectionEnabled = Boolean.valueOf(adIdSetting != null ? adIdSetting.booleanValue() : true);
        Boolean ssaidSetting = appInstanceStore.getAnalyticsConfig().getManifestBoolean("google_analytics_ssaid_collection_enabled");
        boolean ssaidCollectionEnabled = Boolean.valueOf(ssaidSetting != null ? ssaidSetting.booleanValue() : true);
        MeasurementPreferences analytics = appInstanceStore.getAnalytics();
        analytics.checkMainThread();
        // Defaults to false when the preference was never written.
        boolean deferredCollection = analytics.getPreferences().getBoolean("deferred_analytics_collection", false);
        appInstanceStore.ensureInitialized();
        String secondaryAppId = appInstanceStore.secondaryAppId;
        return new zzk(appId, applicationId, appVersion, localVersion, lastStoredAppVersion, 14710L, packageHash, healthValue, measurementEnabled, notPaused, instanceId, 0L, firstOpenTime, versionCode, adIdCollectionEnabled, ssaidCollectionEnabled, deferredCollection, secondaryAppId);
    }

    /**
     * Runs the task at once when connected. Otherwise it queues the task, restarts the 60-second
     * queue warning and starts a connection. The queued task runs later from runQueuedTasks, after
     * setServiceInterface.
     */
    public static final void runOrQueue(MeasurementServiceManager manager, Runnable task) {
        manager.checkMainThread();
        if (manager.isConnected()) {
            task.run();
        } else if (manager.pendingTasks.size() >= 1000L) {
            manager.getLogger().errorLogger.log("Discarding data. Max runnable queue size reached");
        } else {
            manager.pendingTasks.add(task);
            // Each enqueue restarts the countdown, so QueueTimer warns only after 60 seconds with
            // no new task queued and no flush.
            manager.queueTimer.schedule(60000L);
            manager.connectToService();
        }
    }

    /**
     * Called once a service connection is established. The interface is stored before the queue is
     * flushed, because queued tasks read this.service and would otherwise log failures and drop
     * their data.
     */
    public final void setServiceInterface(MeasurementServiceInterface serviceInterface) {
        this.checkMainThread();
        Preconditions.checkNotNull(serviceInterface);
        this.service = serviceInterface;
        this.scheduleInactivityDisconnect();
        this.runQueuedTasks();
    }

    /**
     * Sends parcels stored in the local database, plus the optional parcelable, to the service in
     * batches. Each item is routed by its concrete type. A RemoteException on one item is logged
     * and the rest are still sent.
     */
    public final void sendToService(MeasurementServiceInterface serviceInterface, AbstractSafeParcelable parcelable, zzk appInfo) {
        this.checkMainThread();
        this.ensureInitialized();
        int batch = 0;
        int queuedCount;

        do {
            ArrayList parcels = new ArrayList();
            List<AbstractSafeParcelable> queued = this.getLocalDatabase().readQueuedParcels();
            if (queued != null) {
                parcels.addAll(queued);
                queuedCount = queued.size();
            } else {
                queuedCount = 0;
            }

            // The extra parcelable joins only a batch with fewer than 100 stored parcels. If the
            // first read returns exactly 100, it is held back, and it is added on the next pass
            // that reads fewer.
            if (parcelable != null && queuedCount < 100) {
                parcels.add(parcelable);
            }

            int parcelCount = parcels.size();

            for (int index = 0; index < parcelCount; ++index) {
                AbstractSafeParcelable item = (AbstractSafeParcelable) parcels.get(index);
                if (item instanceof zzag) {
                    try {
                        serviceInterface.logEvent((zzag) item, appInfo);
                    } catch (RemoteException e) {
                        this.getLogger().errorLogger.log("Failed to send event to the service", e);
                    }
                } else if (item instanceof zzfv) {
                    try {
                        serviceInterface.setUserAttribute((zzfv) item, appInfo);
                    } catch (RemoteException e) {
                        this.getLogger().errorLogger.log("Failed to send attribute to the service", e);
                    }
                } else if (item instanceof zzo) {
                    try {
                        serviceInterface.setConditionalProperty((zzo) item, appInfo);
                    } catch (RemoteException e) {
                        this.getLogger().errorLogger.log("Failed to send conditional property to the service", e);
                    }
                } else {
                    this.getLogger().errorLogger.log("Discarding data. Unrecognized parcel type.");
                }
            }
        } while (++batch < 1001 && queuedCount == 100);
    }

    /**
     * Screen updates go through runOrQueue, so they wait in the queue while disconnected; a null
     * screen later clears the service's current screen.
     */
    public final void sendScreenView(ScreenInfo screen) {
        this.checkMainThread();
        this.ensureInitialized();
        runOrQueue(this, new SendScreenTask(this, screen));
    }

    /**
     * Serialises the property and tries to keep it in the local database before dispatching it.
     * The task gets a copy of the property and an app info that includes the health value.
     */
    public final void sendConditionalProperty(zzo property) {
        Preconditions.checkNotNull(property);
        this.checkMainThread();
        this.ensureInitialized();
        this.checkNotInitialized();

        LocalDatabase localDatabase = this.getLocalDatabase();
        localDatabase.getParcelUtils();
        byte[] bytes = ParcelUtils.toBytes(property);
        boolean storedLocally;
        // Over 131072 bytes the local write is skipped and storedLocally is false; otherwise
        // writeEntry under type 2 decides the flag.
        if (bytes.length > 131072) {
            localDatabase.getLogger().warnLogger.log("Conditional user property too long for local database. Sending directly to service");
            storedLocally = false;
        } else {
            storedLocally = localDatabase.writeEntry(2, bytes);
        }

        // A copy is handed to the task, so later changes to the caller's object do not reach
        // queued work.
        zzo propertyCopy = new zzo(property);
        zzk appInfo = buildServiceConfig(this, true);
        runOrQueue(this, new ConditionalPropertyTask(this, storedLocally, propertyCopy, appInfo));
    }

    /**
     * Builds app info without the health value, so this request does not reset the health window.
     * The result arrives in resultHolder when the task runs; AppInstanceIdTask's notify wakes any
     * thread waiting on that holder.
     */
    public final void fetchAppInstanceId(AtomicReference<String> resultHolder) {
        this.checkMainThread();
        this.ensureInitialized();
        zzk appInfo = buildServiceConfig(this, false);
        runOrQueue(this, new AppInstanceIdTask(this, resultHolder, appInfo));
    }

    @Override
    public final boolean shouldSkipInit() {
        return false;
    }

    public final MeasurementPreferences getAnalytics() {
        return manager.getAnalytics();
    }

    public final MeasurementActivityTracker getActivityTracker() {
        return manager.getActivityTracker();
    }

    public final AppInstanceStore getAppInstanceStore() {
        return manager.getAppInstanceStore();
    }

    public final LocalDatabase getLocalDatabase() {
        return manager.getSessionManager();
    }

    /**
     * Connection state here means only that a service interface has been set. A binding that is
     * still in progress counts as not connected.
     */
    public final boolean isConnected() {
        this.checkMainThread();
        this.ensureInitialized();
        return this.service != null;
    }

    /**
     * Called after each successful service call, so the disconnect happens only after a full idle
     * timeout with no traffic.
     */
    public final void scheduleInactivityDisconnect() {
        this.checkMainThread();
        this.batcher.start();
        this.inactivityTimer.schedule(Flags.SERVICE_IDLE_TIMEOUT.get().longValue());
    }

    /**
     * Does nothing if already connected. Otherwise it picks the remote service or the in-app
     * AppMeasurementService, deciding once and caching the choice in serviceAvailable. It then
     * starts at most one connection attempt at a time, guarded by the connection object's lock and
     * its connecting flag.
     */
    public final void connectToService() {
        this.checkMainThread();
        this.ensureInitialized();
        if (this.isConnected()) {
            return;
        }

        if (this.serviceAvailable == null) {
            this.checkMainThread();
            this.ensureInitialized();
            Boolean storedUseService = this.getAnalytics().getFlag();
            boolean useService;
            decided:
            {
                // A stored use_service of true is trusted without rechecking availability, and
                // nothing is written back.
                if (storedUseService != null && storedUseService) {
                    useService = true;
                } else {
                    this.checkNotInitialized();
                    AppInstanceStore appInstanceStore = this.getAppInstanceStore();
                    appInstanceStore.ensureInitialized();
                    store:
                    {
                        // When versionCode is 1 the availability check is skipped and the service
                        // is used and persisted.
                        if (appInstanceStore.versionCode != 1) {
                            this.getLogger().verboseLogger.log("Checking service availability");
                            ContextProvider contextProvider = this.getParcelUtils();
                            // Status 0 means available. The nonzero codes handled below are told
                            // apart only by their log messages.
                            int status = AvailabilityChecker.instance.isGooglePlayServicesAvailable(contextProvider.getContext(), 12451000);
                            if (status != 0) {
                                // Only a missing or outdated service is remembered; other failures are checked again next time.
                                boolean persist;
                                if (status != 1) {
                                    if (status != 2) {
                                        if (status != 3) {
                                            if (status != 9) {
                                                // The "updating" status still chooses the service,
                                                // and break store sends it on to the persisting
                                                // code.
                                                if (status == 18) {
                                                    this.getLogger().warnLogger.log("Service updating");
                                                    useService = true;
                                                    break store;
                                                }
                                                this.getLogger().warnLogger.log("Unexpected service status", Integer.valueOf(status));
                                            } else {
                                                this.getLogger().warnLogger.log("Service invalid");
                                            }
                                        } else {
                                            this.getLogger().warnLogger.log("Service disabled");
                                        }
                                        // Disabled, invalid and unexpected statuses choose the
                                        // in-app path and are not persisted, so they are checked
                                        // again on a later decision.
                                        useService = false;
                                        persist = false;
                                    } else {
                                        this.getLogger().infoLogger.log("Service container out of date");
                                        // The package version is read once and cached as
                                        // versionCode / 1000. A versionCode of 12345678 gives
                                        // 12345, which is below 14500, so the service is not used
                                        // and that choice is persisted.
                                        ParcelUtils utils = this.getParcelUtils();
                                        if (utils.gmsVersion == null) {
                                            Context context = utils.getContext();
                                            int versionCode = 0;
                                            try {
                                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                                                versionCode = packageInfo.versionCode;
                                            } catch (PackageManager.NameNotFoundException e) {
                                                // Not installed; the version stays 0.
                                            }
                                            utils.gmsVersion = versionCode / 1000;
                                        }

                                        if (utils.gmsVersion.intValue() < 14500) {
                                            useService = false;
                                            persist = true;
                                        } else {
                                            Boolean currentUseService = this.getAnalytics().getFlag();
                                            // With a newer package and no stored flag, the service
                                            // is tried and nothing is persisted.
                                            if (currentUseService == null) {
                                                useService = true;
                                                break decided;
                                            }
                                            useService = currentUseService;
                                            persist = false;
                                        }
                                    }
                                } else {
                                    this.getLogger().verboseLogger.log("Service missing");
                                    useService = false;
                                    persist = true;
                                }

                                // When the service is not chosen and the config is limited, no
                                // in-app path will work either, so the error is logged and nothing
                                // is persisted.
                                if (!useService && this.getAnalyticsConfig().isLimited()) {
                                    this.getLogger().errorLogger.log("No way to upload. Consider using the full version of Analytics");
                                    break decided;
                                }

                                if (!persist) {
                                    break decided;
                                }
                            } else {
                                this.getLogger().verboseLogger.log("Service available");
                                useService = true;
                            }
                        } else {
                            useService = true;
                        }
                    }

                    // Persists the decision under "use_service" so a later run can skip the
                    // availability check when it was true. apply writes asynchronously.
                    MeasurementPreferences analytics = this.getAnalytics();
                    analytics.checkMainThread();
                    analytics.getLogger().verboseLogger.log("Setting useService", Boolean.valueOf(useService));
                    analytics.checkMainThread();
                    analytics.commitSetting();
                    SharedPreferences.Editor editor = analytics.preferences.edit();
                    editor.putBoolean("use_service", useService);
                    editor.apply();
                }
            }

            // Cached for the life of this manager, so later reconnects skip the whole decision.
            this.serviceAvailable = useService;
        }

        if (this.serviceAvailable) {
            ServiceConnectionCallbacks callbacks = this.connection;
            callbacks.manager.checkMainThread();
            Context context = callbacks.manager.getContext();
            synchronized (callbacks) {
                // Both checks prevent a second client or binding while one is still pending.
                if (callbacks.connecting) {
                    callbacks.manager.getLogger().verboseLogger.log("Connection attempt already in progress");
                    return;
                }

                if (callbacks.client != null && (callbacks.client.isConnecting() || callbacks.client.isConnected())) {
                    callbacks.manager.getLogger().verboseLogger.log("Already awaiting connection attempt");
                    return;
                }

                Looper mainLooper = Looper.getMainLooper();
                callbacks.client = new MeasurementServiceClient(context, mainLooper, callbacks, callbacks);
                callbacks.manager.getLogger().verboseLogger.log("Connecting to remote service");
                callbacks.connecting = true;
                BaseGmsClient client = callbacks.client;
                // When the availability check fails, the client does not connect. Instead it moves
                // to state 1 and posts message 3 with the current connection generation and the
                // status, so the failure is reported asynchronously on the handler.
                int status = client.availability.isGooglePlayServicesAvailable(client.context, client.getMinApkVersion());
                if (status != 0) {
                    BaseGmsClient.setState(client, 1, null);
                    BaseGmsClient.ProgressCallbacks progressCallbacks = client.new ProgressCallbacks();
                    Preconditions.checkNotNull(progressCallbacks, "Connection progress callbacks cannot be null.");
                    client.progressCallbacks = progressCallbacks;
                    Handler handler = client.handler;
                    handler.sendMessage(handler.obtainMessage(3, client.connectionGeneration.get(), status, null));
                } else {
                    client.connect(client.new ProgressCallbacks());
                }
            }
            return;
        }

        // With a limited config and no remote service, the method returns without connecting or
        // logging.
        if (!this.getAnalyticsConfig().isLimited()) {
            this.checkNotInitialized();
            // Looks up the in-app service declaration first, and binds only when the manifest
            // declares it.
            List<ResolveInfo> services = this.getContext().getPackageManager().queryIntentServices((new Intent()).setClassName(this.getContext(), "com.google.android.gms.measurement.AppMeasurementService"), 65536);
            if (services != null && services.size() > 0) {
                Intent intent = new Intent("com.google.android.gms.measurement.START");
                Context context = this.getContext();
                this.checkNotInitialized();
                intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                ServiceConnectionCallbacks callbacks = this.connection;
                callbacks.manager.checkMainThread();
                Context appContext = callbacks.manager.getContext();
                ConnectionTracker tracker = ConnectionTracker.getInstance();
                synchronized (callbacks) {
                    if (callbacks.connecting) {
                        callbacks.manager.getLogger().verboseLogger.log("Connection attempt already in progress");
                        return;
                    }

                    callbacks.manager.getLogger().verboseLogger.log("Using local app measurement service");
                    callbacks.connecting = true;
                    // The connecting flag is set before binding, so a repeat call while the bind
                    // is pending returns early.
                    tracker.bindService(appContext, intent, callbacks.manager.connection, 129);
                }
                return;
            }

            this.getLogger().errorLogger.log("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
        }
    }

    /**
     * Tears down both connection paths: the remote client and the binding to the in-app service.
     * The service reference is cleared last.
     */
    public final void disconnectFromService() {
        this.checkMainThread();
        this.ensureInitialized();
        ServiceConnectionCallbacks callbacks = this.connection;
        if (callbacks.client != null && (callbacks.client.isConnected() || callbacks.client.isConnecting())) {
            callbacks.client.disconnect();
        }
        // The client is cleared even when it was idle, so the next connectToService builds a fresh
        // one.
        callbacks.client = null;

        try {
            ConnectionTracker.getInstance().unbindService(this.getContext(), this.connection);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The connection may already be unbound.
        }

        // After this, runOrQueue queues work again and starts a new connection on demand.
        this.service = null;
    }

    /**
     * Runs every queued task in insertion order. Each task's exception is logged so one failure
     * does not stop the rest. The queue warning is then cancelled.
     */
    public final void runQueuedTasks() {
        this.checkMainThread();
        this.getLogger().verboseLogger.log("Processing queued up service tasks", Integer.valueOf(this.pendingTasks.size()));
        Iterator iterator = this.pendingTasks.iterator();

        while (iterator.hasNext()) {
            Runnable task = (Runnable) iterator.next();

            try {
                task.run();
            } catch (Exception e) {
                this.getLogger().errorLogger.log("Task exception while flushing queue", e);
            }
        }

        // Clearing after the loop rather than removing inside it keeps the iterator valid while
        // tasks run.
        this.pendingTasks.clear();
        this.queueTimer.cancel();
    }

    /**
     * Reacts only if a service was set. It clears the reference and reconnects at once, using the
     * cached serviceAvailable decision.
     */
    public static void onServiceDisconnected(MeasurementServiceManager manager, ComponentName name) {
        manager.checkMainThread();
        if (manager.service != null) {
            manager.service = null;
            manager.getLogger().verboseLogger.log("Disconnected from device MeasurementService", name);
            manager.checkMainThread();
            manager.connectToService();
        }

    }
}
