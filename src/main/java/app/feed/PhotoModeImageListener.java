/*
 * Image-load listener for a photo-mode holder that reacts only to the final image. When survey
 * frequency settings are enabled and the image is animated, it stores a ViewStubInflater as the
 * holder's survey callback and then runs the holder's exit callback. Every other load event is
 * ignored.
 */
package app.feed;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeImageListener implements ImageLoadListener {
    public final PhotoModeViewHolder holder;

    public PhotoModeImageListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onRelease(String str) {
    }

    @Override
    public final void onSubmit(String str, Object obj) {
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // Expects an ImageInfo. A null passes the cast but fails the instanceof check below.
        ImageInfo imageInfo = (ImageInfo) obj;
        if (SurveyFrequencySettings.enabled && (imageInfo instanceof AnimatedImageInfo)) {
            this.holder.surveyCallback = new ViewStubInflater(this, imageInfo, 32);
            this.holder.invokeExitCallback();
        }
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public final void onIntermediateImageSet(String str, Object obj) {
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }
}
