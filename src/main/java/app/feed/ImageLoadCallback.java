/*
 * Reports an image load to one of two owners. When preview is set, a final image only calls
 * trackFirstFrame, and failure and post-display events return early. Otherwise the PhotoModeHolder
 * host receives the page size, load timing and an estimated byte count, or an error state. Submit,
 * intermediate and release events are ignored.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams;

public final class ImageLoadCallback implements ImageLoadListener {
    /**
     * Null when built with the preview constructor, so every host path returns early when preview
     * is set.
     */
    public PhotoModeHolder host;
    /**
     * Set instead of host when the callback follows ToolsPreviewFragment's draft cover: its final
     * image only reports the preview's first frame, as PreviewFragment's ImageRefreshListener does
     * for the same load.
     */
    public ToolsPreviewFragment preview;

    public ImageLoadCallback(PhotoModeHolder photoModeHolder) {
        this.host = photoModeHolder;
    }

    public ImageLoadCallback(ToolsPreviewFragment previewFragment) {
        this.preview = previewFragment;
    }

    @Override
    public final void onSubmit(String imageId, Object callerContext) {
    }

    @Override
    public final void onIntermediateImageSet(String imageId, Object obj) {
    }

    @Override
    public final void onFinalImageSet(String imageId, Object obj, Animatable animatable) {
        if (this.preview != null) {
            this.preview.trackFirstFrame();
            return;
        }
        // A null image info is reported as error -2 with no message or info.
        ImageInfo imageInfo = (ImageInfo) obj;
        if (imageInfo != null) {
            imageInfo.getWidth();
            imageInfo.getHeight();
            this.host.notifyPageReady(imageInfo.getWidth(), imageInfo.getHeight());
            int width = imageInfo.getWidth();
            int height = imageInfo.getHeight();
            int width2 = imageInfo.getWidth();
            int height2 = imageInfo.getHeight();
            Bitmap.Config config = SlidesImageViewHolder.Companion.getBitmapConfig();
            // Estimates the decoded size as width × height × bytes per pixel. Bytes per pixel are
            // 2 for ARGB_4444 and RGB_565, 4 for ARGB_8888, and 1 for any other or null config. A
            // 1080×1920 image in ARGB_8888 gives 8,294,400 bytes.
            int pixelCount = width2 * height2;
            int bytesPerPixel = 1;
            if (config != null) {
                switch (config) {
                    case ARGB_4444:
                    case RGB_565:
                        bytesPerPixel = 2;
                        break;
                    case ARGB_8888:
                        bytesPerPixel = 4;
                        break;
                }
            }
            int byteCount = pixelCount * bytesPerPixel;
            // The duration is measured on the elapsed-realtime clock from the host's start time,
            // with status SUCCESS.
            SlidesImageLoadParams slidesImageLoadParams = this.host.buildLoadParams(SystemClock.elapsedRealtime() - this.host.getStartTimeMs(), PhotoLoadResult.SUCCESS.value);
            Integer widthValue = width;
            Integer heightValue = height;
            String resolution = width + "*" + height;
            Integer byteCountValue = byteCount;
            SlidesImageLoadParams p = slidesImageLoadParams;
            // Copies every built field but swaps in four measured values: the "width*height" text
            // (e.g. "1080*1920"), the width, the height and the byte count.
            this.host.onImageLoaded(new SlidesImageLoadParams(p.startMs, p.endMs, p.width, p.height, p.url, p.quality, p.cacheKey, p.enabled, p.format, p.rotation, p.sourceUrl, p.fallbackUrl, resolution, widthValue, heightValue, p.maxHeight, p.priority, byteCountValue, p.progressive, p.tag, p.label, p.preload, p.timeoutMs, p.sceneName, p.pageId, p.cropEnabled, p.circular, p.trackingId));
            CacheKeyFilter.markSeen(this.host.getSourcePage());
            return;
        }
        host.showErrorState(-2, (String) null, (String) null);
    }

    @Override
    public final void onFailure(String str, Throwable throwable) {
        // A draft cover that fails to load reports nothing, as with PreviewFragment's listener.
        if (this.preview != null) {
            return;
        }
        // ImageException supplies its own code, any other throwable gives -106 and a null
        // throwable gives -1. The info text is ImageException's errorInfo; otherwise
        // String.valueOf yields "null".
        host.showErrorState(throwable != null ? throwable instanceof ImageException ? ((ImageException) throwable).errorCode : -106 : -1,
                throwable != null ? throwable.getMessage() : null,
                String.valueOf(throwable instanceof ImageException ? ((ImageException) throwable).errorInfo : null));
    }

    /**
     * Takes the page size from the host's image URL model rather than from the decoded image, and
     * reports nothing when that model is null.
     */
    public final void onPostDisplay(String str, Object obj) {
        if (this.preview != null) {
            return;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (imageInfo != null) {
            imageInfo.getWidth();
            imageInfo.getHeight();
        }
        UrlModel urlModel = this.host.getImageUrl();
        if (urlModel != null) {
            this.host.notifyPageReady(urlModel.width, urlModel.height);
        }
    }

    @Override
    public final void onRelease(String str) {
    }
}
