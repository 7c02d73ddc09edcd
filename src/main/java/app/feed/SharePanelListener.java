/*
 * Lifecycle callback for the download share panel. On show it sends the panel a
 * show_download_share record carrying the local file path. On dismiss it reports event 501 to the
 * friends service with the current activity. Create and hide are ignored.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import com.ss.android.ugc.aweme.friends.service.IFriendsService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharePanelListener implements PanelLifecycleCallback {
    public String localPath;

   public SharePanelListener(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public final void onCreate(MediaPlayerHandle adapter) {
    }

    @Override
    public final void onShow(MediaPlayerHandle adapter) {
        Map eventMap = new LinkedHashMap();
        // local_path matches the query parameter that ShareDownloadListener puts on the panel's
        // URL.
        eventMap.put("local_path", localPath);
        adapter.sendEvent(EventFactory.newRecord("show_download_share", eventMap));
    }

    @Override
    public final void onDismiss(MediaPlayerHandle adapter) {
        IFriendsService friendsService = FriendsServiceProxy.INSTANCE;
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        // The current activity is passed only if it is a FragmentActivity, otherwise null.
        friendsService.reportEvent(501, (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity), null, null);
    }

    @Override
   public final void onHide(MediaPlayerHandle adapter) {
    }
}
