package app.feed;

import android.content.Context;
import android.os.Bundle;

/**
 * What a caller hands MeasurementManager.getInstance: its context, app id, whether it runs in the
 * main process, the default for data collection (null: not set) and extra settings in a bundle
 * (measurementEnabled, measurementDeactivated, dataCollectionDefaultEnabled).
 */
public final class Options {
    public final Context context;
    public final String appId;
    public final boolean isMainProcess;
    public final Boolean dataCollectionDefault;
    public final Bundle bundle;

    public Options(Context context, String appId, boolean isMainProcess, Boolean dataCollectionDefault, Bundle bundle) {
        this.context = context;
        this.appId = appId;
        this.isMainProcess = isMainProcess;
        this.dataCollectionDefault = dataCollectionDefault;
        this.bundle = bundle;
    }
}
