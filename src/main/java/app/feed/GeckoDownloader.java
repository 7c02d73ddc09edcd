package app.feed;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide resource downloader (see GeckoManagerHolder). Before init, callers register
 * each access key's root directory and custom request parameters; init takes the global config
 * and marks it ready; the first initialize then starts the settings manager, which fetches the
 * server settings and hands them to a PollingSettingsListener.
 */
public final class GeckoDownloader {
    /** Root directory of each access key; accessKeyDirs is the same map. */
    public final Map<String, String> rootDirs = new ConcurrentHashMap<>();
    public final Map<String, String> accessKeyDirs = rootDirs;
    /** Custom request parameters of each access key. */
    public final Map<String, Map<String, OptionCheckUpdateParams.CustomValue>> customParams = new ConcurrentHashMap<>();
    /** Exposure data of each package, reported with update checks. */
    public final Map<String, Map<String, Object>> callback = new ConcurrentHashMap<>();
    /** The config given to init; globalConfig is set from it once the downloader is started. */
    public GeckoGlobalConfig config;
    public GeckoGlobalConfig globalConfig;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicBoolean started = new AtomicBoolean(false);
    public long initTime;
    public GeckoSettingsManager settingsManager;
    public SyncScheduler syncScheduler;
    /** Set once the cached settings have been applied after a failed fetch. */
    public boolean cachedSettingsApplied;
    /** Polling intervals that replace the server's while set. */
    public Map<String, Object> intervalOverride;

    public GeckoDownloader(byte unused) {
    }

    public void init(GeckoGlobalConfig config) {
        this.config = config;
        this.initTime = System.currentTimeMillis();
        ready.set(true);
    }

    /** Starts the downloader once it is ready; later calls do nothing. */
    public void initialize() {
        if (!ready.get() || !started.compareAndSet(false, true)) {
            return;
        }
        globalConfig = config;
        GeckoSettingsManager manager = new GeckoSettingsManager(config);
        manager.listeners.listeners = new ArrayList<>();
        manager.listeners.listeners.add(new PollingSettingsListener(this, (byte) 0));
        settingsManager = manager;
        manager.fetchSettings(0);
        manager.schedulePolling();
    }

    public void ensureInitialized() {
        initialize();
    }

    public void prepare() {
        initialize();
    }

    public void checkInit() {
        if (config == null) {
            throw new IllegalStateException("gecko downloader is not initialized");
        }
    }

    public boolean isAvailable() {
        return globalConfig != null;
    }

    public boolean isEnabled() {
        return isAvailable();
    }

    /** The settings last fetched from the server, or cached from an earlier run; null before start. */
    public GlobalConfigSettings getSettings() {
        GeckoSettingsManager manager = settingsManager;
        return manager != null ? manager.settings : null;
    }

    public GlobalConfigSettings getGlobalSettings() {
        return getSettings();
    }

    /** The offline config the first update client was made with. */
    public OfflineConfig getConfig() {
        return CoreHolder.core.config;
    }

    public OfflineConfig getOfflineConfig() {
        return getConfig();
    }

    public Map<String, Object> getIntervalOverride() {
        return intervalOverride;
    }

    /** Throws IllegalArgumentException for an empty access key or directory. */
    public void registerAccessKey(String accessKey, String rootDir) {
        if (accessKey == null || accessKey.isEmpty() || rootDir == null || rootDir.isEmpty()) {
            throw new IllegalArgumentException("access key and root directory are required");
        }
        rootDirs.put(accessKey, rootDir);
    }

    public void setRootDir(String accessKey, String rootDir) {
        rootDirs.put(accessKey, rootDir);
    }

    public void setChannelPath(String accessKey, String rootDir) {
        rootDirs.put(accessKey, rootDir);
    }

    public void setCustomParams(String accessKey, Map<String, OptionCheckUpdateParams.CustomValue> params) {
        customParams.put(accessKey, new HashMap<>(params));
    }

    /** Adds params to the access key's custom parameters in into, keeping the others. */
    public static void mergeCustomParams(String accessKey, Map params, Map into) {
        merge(accessKey, params, into);
    }

    /** Adds data to the package's exposure data in into, keeping the others. */
    public static void putExposureData(String packageName, Map data, Map into) {
        merge(packageName, data, into);
    }

    private static void merge(String key, Map values, Map into) {
        Map current = (Map) into.get(key);
        Map merged = current != null ? new HashMap(current) : new HashMap();
        merged.putAll(values);
        into.put(key, merged);
    }
}
