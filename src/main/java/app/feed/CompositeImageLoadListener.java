package app.feed;

import android.graphics.drawable.Animatable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One image load listener that hands every stage on to each listener added, in the order added. */
public class CompositeImageLoadListener<INFO> implements ImageLoadListener<INFO> {
    public final List<ImageLoadListener<? super INFO>> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(ImageLoadListener<? super INFO> listener) {
        listeners.add(listener);
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onSubmit(id, callerContext);
        }
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onFinalImageSet(id, imageInfo, animatable);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onIntermediateImageSet(id, imageInfo);
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onIntermediateImageFailed(id, throwable);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onFailure(id, throwable);
        }
    }

    @Override
    public void onRelease(String id) {
        for (ImageLoadListener<? super INFO> listener : listeners) {
            listener.onRelease(id);
        }
    }
}
