/*
 * Warms the image pipeline with thumbnails of recent videos. preloadThumbnails returns at once
 * when the permission check fails; otherwise it hands CacheWarmupTask to the background pool, and
 * that task calls warmUpThumbnails there. warmUpThumbnails sizes items for a four-column grid,
 * queries up to 24 recent non-empty videos and prefetches each one's thumbnail at that size.
 */
package app.feed;

import android.app.Application;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.util.Iterator;
import java.util.List;

public final class ThumbnailPreloader {

    public static final void preloadThumbnails() {
        if (!CreativePermissionManager.instance.hasPermission(AppEnvironmentHolder.application)) return;
        TaskExecutor.call(CacheWarmupTask.INSTANCE, ThreadPools.backgroundExecutor(), null);
    }

    public static void warmUpThumbnails() {
        Application context = AppEnvironmentHolder.application;

        // Grid item size: four columns separated by three gaps
        float spacing = 1.5f;
        int spacingPx = (int) DensityUtils.dpToPx(context, spacing);
        int margins = spacingPx * 3;
        int screenWidth = DensityUtils.getScreenWidth(context);
        int availableWidth = screenWidth - margins;
        int columns = 4;
        // If 1.5 dp converts to 4.5, the cast gives 4 and the three gaps total 12, so a 1080 px
        // screen yields (1080 - 12) / 4 = 267 px per item.
        int itemSize = availableWidth / columns;

        ImagePipeline preloadManager = PreloadSingleton.getInstance().getImagePipeline();

        // Query recent media for preheating
        List<MediaModel> recentMedia =
                MediaQueryUtils.queryVideos(
                        context,
                        "_size > ?",
                        new String[]{"0"},
                        "date_modified DESC",
                        24,
                        0
                );

        // Prefetch a thumbnail for each recent video
        Iterator iterator = CollectionReadUtils.toList(recentMedia).iterator();
        // On the R-level Bundle path the "date_modified DESC" order is replaced by newest _id
        // first, while the limit of 24 holds on every path.
        while (iterator.hasNext()) {
            MediaModel mediaModel = (MediaModel) iterator.next();
            // Each request is square, itemSize on both sides, and RGB_565 decodes without alpha at
            // two bytes per pixel.
            preloadManager.prefetch(ImageRequests.buildRequest(UriFileUtils.parseUri(mediaModel.filePath), itemSize, itemSize, Bitmap.Config.RGB_565), context);
        }

    }

}
