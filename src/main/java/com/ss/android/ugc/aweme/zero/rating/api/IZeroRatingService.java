package com.ss.android.ugc.aweme.zero.rating.api;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import app.feed.EntranceInfo;
import app.feed.EntranceSource;
import app.feed.SimStateMarker;
import app.feed.EntranceVisibilityListener;
import java.util.List;

/**
 * The zero rating (free data) service: whether the user's carrier data is free and the entrances
 * that show it.
 */
public interface IZeroRatingService {
    void init();

    void accumulateTime(long delta);

    void handleSimState(SimStateMarker simState);

    void addListener(EntranceVisibilityListener listener);

    void appendParams(Uri.Builder builder, List<EntranceInfo> entranceInfo);

    void initIfAllowed();

    boolean isServerClaimPush(Uri uri);

    void removeListener(EntranceVisibilityListener listener);

    void reportShow();

    void showEntrance(ViewGroup rootView, EntranceSource entryId, View.OnClickListener listener);
}
