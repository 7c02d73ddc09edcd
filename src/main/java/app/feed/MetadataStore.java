package app.feed;

import android.os.Bundle;

/**
 * The measurement component that keeps the screen currently shown; the screen tasks
 * (ScreenViewEventTask, ClearScreenTask) replace or clear it.
 */
public final class MetadataStore extends BaseManager {
    /** The screen last recorded; null when none is shown. */
    public ScreenInfo currentScreen;

    /** Made on first use by getEngagementTracker. */
    public EngagementTracker engagementTracker;

    public MetadataStore(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    public final MeasurementActivityTracker getActivityTracker() {
        return manager.getActivityTracker();
    }

    public final AppInstanceStore getAppInstanceStore() {
        return manager.getAppInstanceStore();
    }

    /** The engagement time counter that screen view events consume. */
    public final synchronized EngagementTracker getEngagementTracker() {
        if (engagementTracker == null) {
            engagementTracker = new EngagementTracker(getClock());
        }
        return engagementTracker;
    }

    /** The service side that each new current screen is forwarded to (sendScreenView). */
    public final MeasurementServiceManager getController() {
        return manager.getMeasurementServiceManager();
    }

    /**
     * Records screen as the store's current screen and forwards it to the service side
     * (sendScreenView). Both the engagement flush (true) and the clear (false) forward the same way.
     */
    public static void setCurrentScreen(MetadataStore store, ScreenInfo screen, boolean flush) {
        store.currentScreen = screen;
        store.getController().sendScreenView(screen);
    }

    /**
     * Writes a screen into event params as "_sn" (name), "_sc" (class) and "_si" (id), the
     * current-screen counterparts of the "_pn"/"_pc"/"_pi" previous-screen params. Params that
     * already name a screen class keep it unless overwrite is set; a null screen with overwrite
     * removes the three params. A null name or class removes that param.
     */
    public static void putScreenParams(ScreenInfo screen, Bundle params, boolean overwrite) {
        if (params == null) {
            return;
        }
        if (screen != null && (overwrite || !params.containsKey("_sc"))) {
            if (screen.screenName != null) {
                params.putString("_sn", screen.screenName);
            } else {
                params.remove("_sn");
            }
            if (screen.screenClass != null) {
                params.putString("_sc", screen.screenClass);
            } else {
                params.remove("_sc");
            }
            params.putLong("_si", screen.screenId);
        } else if (screen == null && overwrite) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }
}
