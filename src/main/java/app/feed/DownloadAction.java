/*
 * Implements the long-press Download option. A click either saves a single-image photo post
 * through the photo download path or hands the video to the download service. Both paths attach
 * the same enter_from, request_id and download_enter_method parameters plus fixed direct-download
 * share parameters. sendDownloadEvent builds the same maps and reports them through ShareRouter,
 * also setting the shared DownloadLimiter flag.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.DownloadServiceImpl;
import com.ss.android.ugc.aweme.download.IDownloadService;
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class DownloadAction extends AwemeOptionAction {

    public DownloadAction(ShareMenuBuilder shareMenuBuilder) {
        super(shareMenuBuilder);
    }

    public final void sendDownloadEvent() {
        // Fixed parameters marking a direct long-press download; handleClick builds an identical
        // map.
        Map mapOf = MapUtils.mapOf(new Pair("enter_from", "enter_from_download"), new Pair("download_method", "long_press_download"), new Pair("share_platform", "direct_download"));
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("enter_from", holder.pageType);
        linkedHashMap.put("request_id", holder.sourceTag);
        linkedHashMap.put("download_enter_method", "DownloadAction");
        // This static flag stays set after the call; nothing here clears it.
        DownloadLimiter.limitDialogShown = true;
        ShareRouter.INSTANCE.onEvent(linkedHashMap, aweme, mapOf);
    }

    @Override
    public final void handleClick(View view) {
        if (this.aweme != null) {
            Map mapLC = MapUtils.mapOf(new Pair("enter_from", "enter_from_download"), new Pair("download_method", "long_press_download"), new Pair("share_platform", "direct_download"));
            // request_id is filled from the menu builder's sourceTag, not from an impression
            // tracker.
            Map<String, String> mapL = new LinkedHashMap<>();
            mapL.put("enter_from", this.holder.pageType);
            mapL.put("request_id", this.holder.sourceTag);
            mapL.put("download_enter_method", "DownloadAction");
            Aweme aweme = this.aweme;
            if (aweme != null) {
                PhotoModePost photoModeImageInfo = aweme.photoModeImageInfo;
                if (photoModeImageInfo != null) {
                    List<PhotoModeImageUrlModel> list = photoModeImageInfo.images;
                    // a single photo is saved through the photo download flow
                    if (list != null && list.size() == 1) {
                        Aweme aweme2 = this.aweme;
                        // The share ACL's downloadGeneral setting, or null when the video has no
                        // ACL info, is passed to the path resolver through this config.
                        DownloadPhotoConfigBuilder downloadPhotoConfigBuilder = new DownloadPhotoConfigBuilder((byte) 0);
                        Aweme aweme3 = this.aweme;
                        AwemeACLShare awemeACLShare;
                        ACLCommonShare downloadGeneral;
                        if (aweme3 != null && (awemeACLShare = aweme3.awemeACLShareInfo) != null) {
                            downloadGeneral = awemeACLShare.downloadGeneral;
                        } else {
                            downloadGeneral = null;
                        }
                        downloadPhotoConfigBuilder.share = downloadGeneral;
                        String defaultFileFilePath = DownloadPathResolver.resolvePath(aweme2, 0, downloadPhotoConfigBuilder.build());
                        if (defaultFileFilePath != null) {
                            // The starter is stored in a static slot on VideoDownloader before the
                            // download begins, and it carries the target path and both parameter
                            // maps.
                            VideoDownloader.starter = new EventUploadTask(this, defaultFileFilePath, mapL, mapLC);
                            new PhotoDownloadHelper().download(1, this.aweme, defaultFileFilePath, null, mapL, mapLC, null);
                        }
                        // Returns even when no path was resolved, so a single-image post never
                        // falls through to the video download service.
                        return;
                    }
                }
            }
            // Reached for videos, for posts without photo info or an image list, and for photo
            // posts with zero or two or more images.
            IDownloadService service = DownloadServiceImpl.getInstance();
            Activity activityC = ActivityTracker.instance.getCurrentActivity();
            // Throws NullPointerException when no activity is tracked. The cast assumes the
            // current activity is a FragmentActivity.
            Objects.requireNonNull(activityC, "");
            service.startDownload((FragmentActivity) activityC, this.aweme, mapL, mapLC);
        }
    }
}
