package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Executor;

import app.feed.SceneTextProvider;

/** Open Measurement (OMSDK) sessions of the ads shown in the feed. */
public interface IOMSDKManager {
    /** The ad now on screen and its view; both null when no ad is shown. */
    void setAdViewAndAweme(View adView, Aweme aweme);

    Aweme getAweme();

    View getAdView();

    /** The position of the current ad in play order. */
    int getPlayOrder();

    void onClick(Aweme aweme, Context context, View adView);

    /** The feed was refreshed; aweme is its first item. */
    void onPageRefresh(Aweme aweme, Context context);

    boolean isVastAd(Aweme aweme);

    boolean isOmAd(Aweme aweme);

    /** Loads the ad's VAST document, on executor when given, else at once when sync is true. */
    void loadVast(Aweme aweme, Executor executor, Object callback, boolean sync);

    /** Whether the VAST load of the ad failed, so the ad should be dropped. */
    boolean checkVastAdLoadStatus(Aweme aweme, boolean remove);

    /** Hands the sessions what they read from the app; the configuration may be given again after changes. */
    void updateMeasurementConfiguration(IMeasurementConfiguration configuration);

    /** The ad's video started playing; playOrder counts its completed loops. */
    void trackStart(Aweme aweme, Context context, int playOrder, View adView);

    /** The ad's video finished a loop; playOrder counts the completed loops, this one included. */
    void onPlayComplete(Aweme aweme, Context context, View adView, int playOrder);

    /** The page showing the ad became visible (true) or stopped being visible (false). */
    void onPageChange(Aweme aweme, Context context, View adView, boolean visible);

    void bufferStart(Aweme aweme, Context context, View adView, int playOrder);

    void bufferEnd(Aweme aweme, Context context, View adView, int playOrder);

    /** Opens the measurement session of the ad now shown; textProvider gives the texts (log_pb) it was served with. */
    void createAdSession(Aweme aweme, Context context, SceneTextProvider textProvider);
}
