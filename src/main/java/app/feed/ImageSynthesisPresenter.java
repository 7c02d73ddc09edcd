/*
 * Starts image synthesis for a photo-mode publish only when some output is missing. needsSynthesis
 * checks each image's synthesis result and, when a second listener is enabled, each watermark JPEG
 * path. synthesisWithListener then builds an ImageSynthesisAction with the presenter's cancel
 * handle and runs it through TaskExecutor. cancel marks that handle as cancelled.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.util.Iterator;

public final class ImageSynthesisPresenter {
    public final PublishTaskCancelHandle cancellation;
    public final boolean hasSecondListener;
    public final PublishContext publishContext;

    public ImageSynthesisPresenter(PublishContext publishContext) {
        this(publishContext, false);
    }

    /**
     * The second listener reaches the action only when the presenter was built with
     * hasSecondListener true; otherwise null is passed.
     */
    public final void synthesisWithListener(PhotoModeCallback listener, PhotoModeCallback secondListener) {
        CreativeToolLog.log("VEImageSynthesisPresenter invoke synthesisWithListener, " + listener + ", " + secondListener + ", " + this);
        if (!needsSynthesis()) {
            CreativeToolLog.log("VEImageSynthesisPresenter synthesisWithListener, no need synthesis");
            return;
        }
        PublishContext context = this.publishContext;
        PublishTaskCancelHandle token = this.cancellation;
        PhotoModeCallback usedSecondListener = !this.hasSecondListener ? null : secondListener;
        ImageSynthesisAction task = new ImageSynthesisAction(context, token, listener, usedSecondListener);
        TaskExecutor.call(new ACallableS4S0100000_1(task, 62));
    }

    /**
     * Returns false for a null album or a null image list. Example: two images with valid result
     * files and hasSecondListener false gives false. If one result is missing it returns true
     * without checking watermarks.
     */
    public final boolean needsSynthesis() {
        ImageAlbumData imageAlbumData = this.publishContext.editPreviewInfo.imageAlbumData;
        if (imageAlbumData != null) {
            Iterable iterable = imageAlbumData.imageList;
            if (iterable != null) {
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    ImageData imageData = (ImageData) it2.next();
                    if (imageData.synthesisResult == null || !MediaFileChecks.isValid(imageData.synthesisResult.path)) {
                        return true;
                    }
                }
            }
        }
        // Watermark paths are derived from the creation id and the image count, so three images
        // yield three JPEG paths to check.
        if (this.hasSecondListener && imageAlbumData != null && imageAlbumData.imageList != null) {
            Iterator<String> it3 = CreativeToolFileUtils.getWatermarkPaths(this.publishContext.creativeInfo.creationId, this.publishContext.editPreviewInfo.imageAlbumData.imageList.size(), ImageFormat.JPEG).iterator();
            while (it3.hasNext()) {
                if (!MediaFileChecks.isValid(it3.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The handle is final and never renewed, so after cancel every later action from this
     * presenter receives an already-cancelled handle.
     */
    public final void cancel() {
        if (!this.cancellation.isCancelled()) {
            CreativeToolLog.log("VEImageSynthesisPresenter invoke cancel, ".concat(String.valueOf(this)));
            this.cancellation.cancel();
        }
    }

    public ImageSynthesisPresenter(PublishContext publishContext, boolean z) {
        this.publishContext = publishContext;
        this.hasSecondListener = z;
        this.cancellation = new PublishTaskCancelHandle();
    }
}
