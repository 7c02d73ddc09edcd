package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/**
 * Every callback except onFinalImageSet ignores its arguments.
 */
public final class CoverImageListener implements ImageLoadListener {
    public final VideoViewHolder holder;

    public CoverImageListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onIntermediateImageSet(String str, Object obj) {
    }

    @Override
    public final void onSubmit(String str, Object obj) {
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }

    @Override
    public final void onRelease(String str) {
    }

    /**
     * Acts only when SurveyFrequencySettings is enabled and the cover is an animated image with a
     * bitmap. A null obj fails the instanceof check and returns. The holder's cover task gets that
     * bitmap before the cover is refreshed.
     */
    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        ImageInfo imageInfo = (ImageInfo) obj;
        if (!SurveyFrequencySettings.enabled || !(imageInfo instanceof AnimatedImageInfo)) {
            return;
        }
        AnimatedImageInfo animatedImageInfo = (AnimatedImageInfo) imageInfo;
        if (animatedImageInfo.getBitmap() == null) {
            return;
        }
        Bitmap bitmap = animatedImageInfo.getBitmap();
        this.holder.coverTask = new AdWebPanelTask(this, bitmap, 27);
        this.holder.refreshCover();
    }
}
