/*
 * Declares the offline-mode operations the app calls. They cover turning the mode on, starting and
 * stopping a session, and pausing and resuming downloads. They also cache and serve the offline
 * feed, look up, mark and remove single offline items by id, and attach offline screens to a
 * Fragment or FrameLayout.
 */
package com.ss.android.ugc.aweme.offlinemode.api;

import app.feed.AwemeDisplayData;
import app.feed.AwemeTransferData;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IOfflineModeService {

    void initOfflineMode();

    boolean isOfflineModeOn();

    boolean isOfflineSupported();

    void refreshOfflineState();

    void startOfflineSession();

    void stopOfflineSession();

    void pauseOfflineDownload();

    void resumeOfflineDownload();

    OfflineFeedItemList getOfflineFeed(long time, boolean isLoadMore);

    OfflineFeedItemList getOfflineFeedList();

    int getOfflineFeedCount();

    int getDaysSince(long time);

    String getOfflineTip();

    String getOfflineText(int resId, String arg);

    void cacheAwemes(List<Aweme> awemes);

    void resetOfflineFeed();

    void prefetchOfflineVideos();

    void reloadOfflineData();

    void showOfflineFragment(Fragment fragment, String tabName);

    void clearOfflineCache();

    List<AwemeDisplayData> getOfflineFilters();

    AwemeTransferData getOfflineAweme(String awemeId);

    boolean isOfflineAweme(AwemeTransferData awemeData);

    void openOfflineAweme(String awemeId);

    void markOfflineWatched(String awemeId);

    boolean hasOfflineContent();

    ArrayList<String> getOfflineAwemeIds();

    void removeOfflineAweme(String awemeId);

    void attachOfflineView(FrameLayout container);

    void syncOfflineData();

    /**
     * onAllowed takes no arguments and returns Unit, so Kotlin callers can pass a plain lambda
     * here.
     */
    void checkOfflineAccess(String feature, Context context, Function0<Unit> onAllowed);

    void reportOfflineEvent(String eventName, Map<String, String> params);
}
