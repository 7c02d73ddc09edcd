/*
 * Result sink for a video download that updates the signed-out download count and then opens the
 * share panel. A log with a code other than 99 only clears the pending aweme and the limit-dialog
 * flag. A log with a path counts the aweme once per aid for a signed-out user when the limit
 * dialog was shown. Then, on the feed page with a download running and no survey dismissal
 * pending, it rebuilds the share URL with download parameters and opens the share-video
 * half-screen panel.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Set;

public final class ShareDownloadListener implements DownloadResultLogSink {

    public ShareDownloadListener() {
        super();
    }

    @Override
    public final void log(int code, String path) {
        // Code 99 leaves both values in place for a later call.
        if (code != 99) {
            ShareRouter.pendingAweme = null;
            DownloadLimiter.limitDialogShown = false;
        }
    }

    @Override
    public final void log(String path) {
        // Counting happens only when the limit dialog was shown, and the flag is cleared
        // afterwards on every branch.
        if (DownloadLimiter.limitDialogShown) {
            if (ShareRouter.pendingAweme == null) {
                // Falls back to the downloader's current aweme when no pending one was set.
                ShareRouter.pendingAweme = VideoDownloader.currentAweme;
            }
            Aweme aweme = ShareRouter.pendingAweme;
            if (aweme != null && !AccountManager.getInstance().hasUser()) {
                String aid = aweme.aid;
                // The whitelist keeps an aid from being counted twice, and null or empty aids are
                // never counted.
                if (!(aid == null || TextUtils.isEmpty(aid) || DownloadLimiter.whitelist.contains(aid))) {
                    DownloadLimiter.whitelist.add(aid);
                    // Modes 1 and 3 bump the V2 counter, mode 2 bumps the counter under
                    // DownloadKeys' key, and any other mode counts nothing.
                    switch (SignedOutDownloadModeHolder.getLazyValue()) {
                        case 1: {
                            int count = DownloadLimiter.getDownloadCountV2() + 1;
                            // The stored V2 count is capped at 2147483646; for example, a read
                            // value of 2147483646 increments to 2147483647 and is stored back as
                            // 2147483646.
                            int capped = count >= Integer.MAX_VALUE ? 2147483646 : count;
                            DownloadLimiter.getStorage().storeInt("KEY_DOWNLOAD_COUNT_V2", capped);
                            break;
                        }
                        case 2: {
                            int count = DownloadLimiter.getDownloadCount() + 1;
                            // Unlike the V2 branches, this count is stored without a cap.
                            DownloadLimiter.getStorage().storeInt(DownloadKeys.getDownloadCountKey(), count);
                            break;
                        }
                        case 3: {
                            int count = DownloadLimiter.getDownloadCountV2() + 1;
                            int capped = count >= Integer.MAX_VALUE ? 2147483646 : count;
                            DownloadLimiter.getStorage().storeInt("KEY_DOWNLOAD_COUNT_V2", capped);
                            break;
                        }
                    }
                }
            }
            DownloadLimiter.limitDialogShown = false;
        }
        // The pending aweme is cleared before the share panel decision, whether or not the panel
        // opens.
        ShareRouter.pendingAweme = null;
        if (!FeedPageHolder.isFeedPage() || !DownloadContext.isDownloading() || InFeedSurveyState.pendingDismiss) {
            return;
        }
        // The configured share URL keeps every query parameter except type, which is replaced with
        // video_download; for example ?type=x&a=1 becomes ?a=1&type=video_download, followed by
        // the parameters below. A repeated name keeps only its first value.
        Uri parse = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SHARE));
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        Uri.Builder buildUpon = parse.buildUpon();
        buildUpon.clearQuery();
        for (String str2 : queryParameterNames) {
            if (!str2.equals("type")) {
                buildUpon.appendQueryParameter(str2, parse.getQueryParameter(str2));
            }
        }
        buildUpon.appendQueryParameter("type", "video_download");
        buildUpon.appendQueryParameter("local_path", path);
        if (AccountManager.getInstance().hasUser()) {
            buildUpon.appendQueryParameter("is_login", "1");
        } else {
            buildUpon.appendQueryParameter("is_login", "0");
        }
        // im_settings is 1 only when share-after-download and new-user DM are both enabled and IM
        // is not in debug mode.
        if (ShareAfterDownloadExp.isShareAfterDownloadEnabled() && NewUserDmGate.isNewUserDmEnabled() && !IMServiceImpl.getInstance().isDebugMode()) {
            buildUpon.appendQueryParameter("im_settings", "1");
        } else {
            buildUpon.appendQueryParameter("im_settings", "0");
        }
        buildUpon.appendQueryParameter("share_button_flip", ShareStateHelper.getShareVersion());
        buildUpon.appendQueryParameter("channel_selection_strategy", ShareStateHelper.getSecondaryVersion());

        String nonDmUrl = buildUpon.toString();
        AppEventCenter.INSTANCE.getHolder().dispatchEvent(new KeyValuePair("show_download_share_panel", null));
        HalfScreenPanelLauncher launcher = ShareManager.holder.getLauncher();
        SharePanelListener panelCallback = new SharePanelListener(path);
        // A logged-in user turns a non-reusable launcher into a reusable, opening one.
        if (!launcher.reusable) {
            if (AccountManager.getInstance().hasUser()) {
                launcher.reusable = true;
                launcher.opening = true;
            }
        }
        // The persistent panel parameters need a reusable launcher plus the same three conditions
        // as im_settings; if any one fails, the compact panel opens.
        if (!launcher.reusable || !ShareAfterDownloadExp.isShareAfterDownloadEnabled() || !NewUserDmGate.isNewUserDmEnabled() || IMServiceImpl.getInstance().isDebugMode()) {
            launcher.openPanel(PanelMode.ACTIVITY, HalfScreenPanelType.SHARE_VIDEO, nonDmUrl, CompactPanelParams.INSTANCE, panelCallback);
            return;
        }
        launcher.openPanel(PanelMode.ACTIVITY, HalfScreenPanelType.SHARE_VIDEO, nonDmUrl, PersistentPanelParams.INSTANCE, panelCallback);
    }
}
