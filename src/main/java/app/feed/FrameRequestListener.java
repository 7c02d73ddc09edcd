/*
 * Handles one decoded bitmap for a frame-loading task. It finds which requested frame the bitmap's
 * timestamp belongs to, reports the bitmap with that frame's index through the owning task's
 * callback, and then submits a follow-up event to the task executor.
 */
package app.feed;

import tasks.EventCallable;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FrameRequestListener implements BitmapCallback {
    public final FrameLoadTask owner;
    public List frames;
    public final String cacheKey;

    public FrameRequestListener(FrameLoadTask frameLoader, List frames, String key) {
        this.owner = frameLoader;
        this.frames = frames;
        this.cacheKey = key;
    }

    @Override
    public final void onFrame(Bitmap bitmap, long time) {
        int frameIdx = -1;
        Iterator iterator = frames.iterator();
        MediaFrameInfo frameInfo = null;
        while (iterator.hasNext()) {
            Object checkedObj = iterator.next();
            MediaFrameInfo candidate = (MediaFrameInfo) checkedObj;
            // Frames match on exact milliseconds: time is cut to int and compared with timeMs, and
            // the first match wins. If nothing matches, the callback receives index -1.
            if (candidate.timeMs == (int) time) {
                frameInfo = candidate;
                break;
            }
        }
        if (frameInfo != null) {
            frameIdx = frameInfo.index;
        }
        Function2 callback = owner.callback;
        Integer idx = frameIdx;
        callback.invoke(idx, bitmap);
        EventCallable callable = new EventCallable(this, bitmap, time, 1);
        TaskExecutor.submit(callable);
    }

}
