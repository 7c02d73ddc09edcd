/*
 * Tracks the ad web page of one feed item. onResume records a time, and onPause logs the time
 * since then as h5_stay_time, but only while a panel is attached. reportClose sends
 * ad_webview_close with the ad's web URL and a timestamp, and getPanelType derives the panel type
 * from the ad's panel style. For web view ads, updateWebPanel(true) puts closeRunnable into the
 * static runnableByAid map under the item's aid, where WebPanelManager.showWebPanel looks
 * runnables up. updateWebPanel(false) removes that entry and detaches the panel through the shared
 * static manager.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import X._18Q;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdWebViewTracker {

    /**
     * Ad Web panel manager
     */
    public static final WebPanelManager panelManager = new WebPanelManager();

    public final AdPopupEventCallback lifecycleObserver = new AdPopupEventCallback(this);

    public final AdButtonCallback actionHandler = new AdButtonCallback(this);

    public final BackReasonSetter stateHolder = new BackReasonSetter(this);

    public final Runnable closeRunnable = new ARunnableS2S0100000_1(this, 166);

    /**
     * Context
     */
    public Context context;

    /**
     * Ad web panel view (nullable)
     */
    public AdWebPanelView panel;

    /**
     * Current aweme
     */
    public Aweme aweme;

    public String pageUrl;

    /**
     * Time of the last ON_RESUME event
     */
    public long lastResumeTime;

    /**
     * Runnables registered by aweme id
     */
    public static final Map<String, WeakReference<Runnable>> runnableByAid = new HashMap<>();

    /**
     * Logs the time spent on the page while a panel is attached.
     */
    public static final void logStayTime(AdWebViewTracker tracker, long duration) {
        // Nothing is logged once the panel is cleared, for example after updateWebPanel(false) has
        // detached it.
        if (tracker.panel == null) {
            return;
        }
        EventParams params = new EventParams();
        params.put("duration", duration);
        AppLogEventTracker.logMap("h5_stay_time", params.params);
    }

    public static final void reportStayTime(AdWebViewTracker tracker, long duration) {
        logStayTime(tracker, duration);
    }

    public static final void markResumeTime(AdWebViewTracker tracker) {
        tracker.lastResumeTime = System.currentTimeMillis();
    }

    public static final void reportClose(AdWebViewTracker tracker) {
        reportClose(tracker.aweme);
    }

    /** The ad_webview_close event for the ad of awemeCache (AdStayHandler reports its panel's close here too). */
    public static final void reportClose(Aweme awemeCache) {
        // LinkedHashMap keeps url ahead of timestamp, in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        AwemeRawAd awemeAdCache = null;
        if (awemeCache != null) {
            awemeAdCache = awemeCache.awemeRawAd;
        }
        String webUrl = awemeAdCache != null ? awemeAdCache.webUrl : null;
        // A missing aweme, ad or web URL is sent as an empty url, never as null.
        params.put("url", webUrl != null ? webUrl : "");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // The event time is read apart from the timestamp string, so the two can differ by a few
        // milliseconds.
        long now = System.currentTimeMillis();

        MapReader eventParams = new WebBridgeContext().toParams(params);
        _18Q.L(new AdEvent("ad_webview_close", now, eventParams));
    }

    public static final String getPanelType(AdWebViewTracker tracker) {
        return getPanelType(tracker.aweme);
    }

    /** The panel type of the ad of aweme (AdStayHandler reads it for its panel too). */
    public static final String getPanelType(Aweme aweme) {
        AwemeRawAd rawAd;
        if (aweme != null) {
            rawAd = aweme.awemeRawAd;
        } else {
            rawAd = null;
        }
        if (rawAd != null) {
            // Style 1 maps to close. Any other style, a null aweme or a null ad gives
            // landing_page.
            if (rawAd.webviewPannelStyle == 1) {
                return "close";
            }
        }
        return "landing_page";
    }

    /**
     * For web view ads, registers the runnable under the current aweme id, or
     * unregisters it and detaches the panel.
     *
     * @param isShow true to register, false to unregister
     */
    public final void updateWebPanel(boolean isShow) {
        Aweme targetAweme = this.aweme;
        if (targetAweme == null) return;

        AwemeRawAd rawAd = targetAweme.awemeRawAd;
        if (rawAd == null) return;
        // Only ads with webviewType 1 take part; any other ad returns without registering or
        // detaching.
        if (rawAd.webviewType != 1) return;

        if (isShow) {
            Aweme targetAweme2 = this.aweme;
            if (targetAweme2 != null) {
                String aid = targetAweme2.aid;
                if (aid != null) {
                    // Registering the same aid again replaces the earlier entry.
                    runnableByAid.put(aid, new WeakReference<>(this.closeRunnable));
                }
            }
        } else {
            Aweme targetAweme3 = this.aweme;
            String aid3;
            if (targetAweme3 == null) {
                aid3 = null;
            } else {
                aid3 = targetAweme3.aid;
            }
            if (aid3 != null) {
                runnableByAid.remove(aid3);
            }
            AdWebPanelView panelView = this.panel;
            if (panelView != null) {
                // Detaching needs an Activity; with any other context the panel field stays set,
                // so stay time is still logged.
                Activity activity = (Activity) (Context)(this.context instanceof Activity ? this.context : null);
                if (activity != null) {
                    panelManager.detach(activity);
                    this.panel = null;
                }
            }
        }
    }

    @OnLifecycle(LifecycleEvent.ON_PAUSE)
    public final void onPause() {
        // Logs the elapsed time since the last resume. For example, a resume at 10000 ms and a
        // pause at 13500 ms log 3500. If no resume has been seen, lastResumeTime is 0 and the full
        // current epoch time is logged.
        logStayTime(this, System.currentTimeMillis() - lastResumeTime);
    }

    @OnLifecycle(LifecycleEvent.ON_RESUME)
    public final void onResume() {
        markResumeTime(this);
    }

}
