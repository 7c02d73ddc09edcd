package com.ss.android.ugc.aweme.specact.api;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.feed.AidCallback;
import app.feed.DialogSession;
import app.feed.SpecActPopup;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The special activity (campaign) service: touch points, pendants and the campaign pages.
 */
public interface ISpecActService {
    SpecActPopup createDialog(Context context, DialogSession session);

    void prepareData();

    void clearByOwner(FragmentActivity owner);

    void setCallback(AidCallback callback);

    void showAwemeDialog(Activity activity, Aweme aweme);

    void setZeroRatingUri(Uri uri);

    void showCustomDialog(String content);

    void registerViews(Class<? extends Activity> type);

    void refreshByScene(String targetScene);

    void attachView(FragmentActivity owner, ViewGroup container);

    String getSessionId();

    void recordPendantSwitch(boolean enabled);

    void setPendantLayout(FrameLayout layout);

    void updatePendant(Aweme aweme);

    void updatePendantScene(String targetScene, Aweme aweme);

    void refreshPendant(boolean show);

    void handleLanguageChange();

    void handleZeroRating(String deeplinkUrl);

    void setPanelMode(int count);

    void markAwemeShown(Aweme aweme);

    boolean canShowPanel();

    FrameLayout getBannerContainer();

    void refreshPanel();

    void setPanelVisible(boolean visible);

    View getPanelView();

    void recordColdBoot();

    void clearPanelListener();

    void prepareTouchPoints();

    void setAfUrl(String url);

    Aweme getCurrentAweme();

    Uri getZeroRatingUri();

    void pauseTasks();

    void clearPendingState();

    void flushPendingDialogs();

    void enterForegroundState();

    void markPending();

    /** A named request; "requestNewestTouchPoints" fetches the touch points, as prepareTouchPoints does. */
    default void request(String name) {
        if ("requestNewestTouchPoints".equals(name)) {
            prepareTouchPoints();
        }
    }

    /** Told when the feed's pager comes to rest. */
    default void onFeedIdle() {
    }
}
