/*
 * On each repeat of the host's animation, advances the host to the next image, wrapping to the
 * first after the last. It then signals the view model: a seek for a normal step, or progress
 * reset to 0 after wrapping.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class RepeatPageAnimatorListener extends AnimatorListenerAdapter {
    public ImageAlbumFragment host;

    public RepeatPageAnimatorListener(ImageAlbumFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        ImageAlbumData data = this.host.isPrepared().editPreviewInfo.imageAlbumData;
        List<ImageData> images = data != null ? data.imageList : null;
        int picNum = images != null ? images.size() : 0;
        // Nothing happens without a context or images, which also keeps the modulo below from
        // dividing by zero.
        if (this.host.getContext() != null && picNum > 0) {
            int min = this.host.currentIndex;
            // Example with 3 images: index 2 becomes 0, and 0 - 1 is not 2, so the progress branch
            // runs; with one image, every repeat takes it.
            int update = (min + 1) % picNum;
            // True unless the index wrapped around to the first image
            boolean pageUpdate = update + -1 == this.host.currentIndex;
            this.host.currentIndex = update;
            if (pageUpdate) {
                MainThreadDispatcher.dispatchOnMainThread(this.host.getImageViewModel().seekData, Unit.INSTANCE);
                return;
            }
            MainThreadDispatcher.dispatchOnMainThread(this.host.getImageViewModel().progressData, new Pair(0, false));
        }
    }
}
