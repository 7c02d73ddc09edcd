package app.feed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * The app's identity as the measurement service is told it, read from the package manager and
 * the app's resources when the store is built: the package name (appId), the analytics app id
 * (applicationId, resource google_app_id), the version name and code, the installer, the ad app
 * id (instanceKey, resource admob_app_id) and the secondary analytics app id
 * (ga_app_id). packageHash is filled on first use.
 */
public final class AppInstanceStore extends BaseManager {
    public String appId;
    public String applicationId;
    public String appVersion;
    public long localVersion;
    /** The store the app was installed from: "manual_install" when none, "" for the Play store. */
    public String lastStoredAppVersion;
    public long packageHash;
    public int versionCode;
    public String secondaryAppId;
    /** The analytics app id as the network check compares it. */
    public String appInstanceId;
    public String instanceKey;

    public AppInstanceStore(MeasurementManager manager) {
        super(manager);
        String packageName = getContext().getPackageName();
        String installer = "Unknown";
        String versionName = "Unknown";
        int code = Integer.MIN_VALUE;
        PackageManager packageManager = getContext().getPackageManager();
        if (packageManager == null) {
            getLogger().errorLogger.log("PackageManager is null, app identity information might be inaccurate. appId", packageName);
        } else {
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                getLogger().errorLogger.log("Error retrieving app installer package name. appId", packageName);
            }
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                if (info != null) {
                    versionName = info.versionName;
                    code = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                getLogger().errorLogger.log("Error retrieving package info. appId", packageName);
            }
        }
        this.appId = packageName;
        this.lastStoredAppVersion = installer;
        this.appVersion = versionName;
        this.versionCode = code;
        this.localVersion = code;
        this.applicationId = readString("google_app_id");
        this.appInstanceId = this.applicationId;
        this.instanceKey = readString("admob_app_id");
        this.secondaryAppId = readString("ga_app_id");
    }

    /** The app's string resource of that name, or null when it has none. */
    private String readString(String name) {
        Resources resources = getContext().getResources();
        int id = resources.getIdentifier(name, "string", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            String value = resources.getString(id);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    /** The same check as ensureInitialized, under the name the network check uses. */
    public void load() {
        ensureInitialized();
    }

    public MeasurementPreferences getAnalytics() {
        return manager.getAnalytics();
    }
}
