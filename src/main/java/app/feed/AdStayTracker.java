/*
 * Tracks how long an ad's web panel stays in view and tears that panel down. onResume stamps
 * resumeTime and onPause logs the elapsed milliseconds as an h5_stay_time event, but only while
 * webContainer is set. toggleTracking registers or unregisters this tracker's pendingRunnable in a
 * static map keyed by the feed item's aid. On disable it also releases and detaches the panel
 * found in the hosting Activity. stopAdContainer is a static helper that sets an Activity's shown
 * panel visible or not and hides the panel's container.
 */
package app.feed;

import app.lambda.TaskRunnable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class AdStayTracker {
    public static final AdWebPanelHelper helper = new AdWebPanelHelper();
    /**
     * Shared by all trackers. Values are weak, so an entry alone does not keep a runnable alive,
     * and a later enable for the same aid replaces the earlier entry.
     */
    public static final Map<String, WeakReference<Runnable>> pendingRunnables = new HashMap<>();
    
    public Aweme aweme;
    public Context context;
    public final AdStayHandler stayHandler = new AdStayHandler(this);
    public final AdReportCallback visibilityHandler = new AdReportCallback(this);
    public final AdDetailBackCallback lifecycleHandler = new AdDetailBackCallback(this);
    public final Runnable pendingRunnable = new TaskRunnable(this, 169);
    public AdWebPanelView webContainer;
    public long resumeTime;
    public String awemeId;

    public static final void reportStayTime(AdStayTracker tracker, long duration) {
        // Without a web panel there is nothing to time, so no event is logged.
        if (tracker.webContainer == null) return;

        EventParams params = new EventParams();
        params.put("duration", duration);

        AppEventLogger.logEventV3("h5_stay_time", params.params);
    }

    public static final boolean stopAdContainer(Activity activity, boolean stay) {
        AdWebPanelView webPanelView = AdWebPanelHelper.findWebPanel(activity);
        // Returns false and touches nothing when the Activity has no panel or the panel is not
        // shown.
        if (webPanelView == null || !webPanelView.isPanelShown()) {
            return false;
        }
        webPanelView.setPanelVisible(stay);
        View container = AdWebPanelHelper.getPanelContainer(activity);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        return true;
    }

    public static final void markResumeTime(AdStayTracker tracker) {
        tracker.resumeTime = System.currentTimeMillis();
    }

    public final void toggleTracking(boolean enable) {
        Aweme aweme = this.aweme;
        // Proceeds only for items with a bottom-banner web or app ad, or whose raw ad has
        // webviewType 1. Anything else, including a null item that fails the banner checks,
        // returns without change.
        if (!AdHelper.hasBottomBannerWebAd(aweme) && !AdHelper.hasBottomBannerAppAd(aweme)) {
            if (aweme == null) return;
            AwemeRawAd awemeRawAd = aweme.awemeRawAd;
            if (awemeRawAd == null || awemeRawAd.webviewType != 1) return;
        }
        
        if (enable) {
            Aweme currentAweme = this.aweme;
            if (currentAweme != null) {
                String aid = currentAweme.aid;
                if (aid != null) {
                    Map map = pendingRunnables;
                    Runnable runnable = this.pendingRunnable;
                    map.put(aid, new WeakReference<>(runnable));
                }
            }
        } else {
            Aweme currentAweme = this.aweme;
            if (currentAweme != null) {
                String aid = currentAweme.aid;
                if (aid != null) {
                    pendingRunnables.remove(aid);
                }
            }
            if (this.webContainer != null) {
                Object context = this.context;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    AdWebPanelView webPanelView = AdWebPanelHelper.findWebPanel(activity);
                    if (webPanelView != null) {
                        webPanelView.clearCallbacks();
                        webPanelView.release();
                        ViewGroup container = AdWebPanelHelper.getPanelContainer(activity);
                        if (container != null) {
                            container.removeView(webPanelView);
                        }
                    }
                    // Cleared only when the context is an Activity. Otherwise webContainer stays
                    // set and stay time is still logged.
                    this.webContainer = null;
                }
            }
        }
    }

    @OnLifecycle(LifecycleEvent.ON_PAUSE)
    public final void onPause() {
        reportStayTime(this, System.currentTimeMillis() - this.resumeTime);
    }

    @OnLifecycle(LifecycleEvent.ON_RESUME)
    public final void onResume() {
        markResumeTime(this);
    }
}
