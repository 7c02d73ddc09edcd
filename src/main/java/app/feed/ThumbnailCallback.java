package app.feed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Hands each decoded thumbnail (index, bitmap, whether it is the last) on to the given listener. */
public final class ThumbnailCallback implements Function3<Integer, Bitmap, Boolean, Unit> {
    public final Function3 listener;

    public ThumbnailCallback(Function3 listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Integer index, Bitmap bitmap, Boolean isLast) {
        listener.invoke(index, bitmap, isLast);
        return Unit.INSTANCE;
    }
}
