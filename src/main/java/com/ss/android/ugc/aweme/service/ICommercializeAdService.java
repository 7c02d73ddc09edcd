package com.ss.android.ugc.aweme.service;

import android.content.Context;

import app.feed.AdCard;
import app.feed.ViewConfig;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The commercial ad service: opens an ad's landing page, handles an ad video as it comes and
 * fetches the device's advertising id.
 */
public interface ICommercializeAdService {
    void openAd(Context context, Aweme aweme, int source);

    void handleAd(Aweme aweme);

    void fetchAdId();

    /** The ad card built from the config's stub, or null when there is none. */
    AdCard createCard(Context context, ViewConfig config);
}
