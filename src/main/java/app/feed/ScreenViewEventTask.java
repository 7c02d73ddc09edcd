/*
 * A Runnable that records a screen transition. It may first record the outgoing screen with
 * engagement, then logs an automatic "_vs" event when the screen actually changed, then makes the
 * new screen current and forwards it to the controller. The "_vs" parameters describe the new
 * screen plus the previous screen's name, class and id, and optionally the accumulated engagement
 * time.
 */
package app.feed;

import android.os.Bundle;

public final class ScreenViewEventTask implements Runnable {
    public final MetadataStore childController;

    public final boolean supportsSubtasks;
    public final ScreenInfo previousScreen;
    public final ScreenInfo currentScreen;

    public ScreenViewEventTask(MetadataStore childController, boolean supportsSubtasks, ScreenInfo previousScreen, ScreenInfo currentScreen) {
        this.childController = childController;
        this.supportsSubtasks = supportsSubtasks;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
    }

    @Override
    public final void run() {
        AnalyticsConfig config = this.childController.getAnalyticsConfig();
        AppInstanceStore appInstanceStore = this.childController.getAppInstanceStore();
        appInstanceStore.ensureInitialized();
        boolean loggedEngagement;
        // Both branches record the outgoing screen the same way when supportsSubtasks is set and a
        // current screen exists. Only this branch sets loggedEngagement, and it does so only when
        // engagement logging is on for this app id.
        if (config.shouldLogEngagement(appInstanceStore.appId)) {
            if (this.supportsSubtasks && this.childController.currentScreen != null) {
                loggedEngagement = true;
                MetadataStore.setCurrentScreen(this.childController, this.childController.currentScreen, true);
            } else {
                loggedEngagement = false;
            }
        } else {
            if (this.supportsSubtasks && this.childController.currentScreen != null) {
                MetadataStore.setCurrentScreen(this.childController, this.childController.currentScreen, true);
            }
            loggedEngagement = false;
        }

        // The event is skipped only when both screens exist and match on id, class and name; a
        // null previous screen always counts as a change.
        if (this.previousScreen == null || this.previousScreen.screenId != this.currentScreen.screenId || !ParcelUtils.stringsEqual(this.previousScreen.screenClass, this.currentScreen.screenClass) || !ParcelUtils.stringsEqual(this.previousScreen.screenName, this.currentScreen.screenName)) {
            Bundle params = new Bundle();
            MetadataStore.putScreenParams(this.currentScreen, params, true);
            if (this.previousScreen != null) {
                // A null previous name is left out, but the class and id are always added once a
                // previous screen exists.
                if (this.previousScreen.screenName != null) {
                    params.putString("_pn", this.previousScreen.screenName);
                }

                params.putString("_pc", this.previousScreen.screenClass);
                params.putLong("_pi", this.previousScreen.screenId);
            }

            AnalyticsConfig currentConfig = this.childController.getAnalyticsConfig();
            AppInstanceStore currentStore = this.childController.getAppInstanceStore();
            currentStore.ensureInitialized();
            // Engagement time is attached only when the outgoing screen was recorded above. It
            // must also be positive, so a consumed time of 0 adds nothing.
            if (currentConfig.shouldLogEngagement(currentStore.appId) && loggedEngagement) {
                long engagementTime = this.childController.getEngagementTracker().consumeEngagementTime();
                if (engagementTime > 0L) {
                    this.childController.getParcelUtils().putEngagementTime(params, engagementTime);
                }
            }

            MeasurementActivityTracker tracker = this.childController.getActivityTracker();
            tracker.checkMainThread();
            tracker.logEvent("auto", "_vs", tracker.getClock().currentTimeMillis(), params);
        }

        // Runs whether or not an event was logged, so the stored current screen and the service
        // stay in step.
        this.childController.currentScreen = this.currentScreen;
        this.childController.getController().sendScreenView(this.currentScreen);
    }
}
