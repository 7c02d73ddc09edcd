package app.feed;

import android.content.Context;

/**
 * What a MeasurementManager is built from: the application context and, when the caller gave
 * options, their app id, process flag and data collection default. Without options the manager
 * counts as the main process's and the default stays unset.
 */
public final class ManagerConfig {
    public final Context context;
    public final Options options;
    public String appId;
    public boolean isMainProcess = true;
    public Boolean defaultDataCollectionEnabled;

    public ManagerConfig(Context context, Options options) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.options = options;
        if (options != null) {
            this.appId = options.appId;
            this.isMainProcess = options.isMainProcess;
            this.defaultDataCollectionEnabled = options.dataCollectionDefault;
        }
    }
}
