/*
 * Receives a bitmap frame for the stored holder and path, and schedules work on it through
 * TaskExecutor.execute on TaskExecutor.executor instead of handling it inside the callback.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.graphics.Bitmap;

public final class ThumbnailLoadCallback implements BitmapCallback {
    public final SegmentViewHolder holder;
    public final String path;

    public ThumbnailLoadCallback(SegmentViewHolder segmentViewHolder, String str) {
        this.holder = segmentViewHolder;
        this.path = str;
    }

    @Override
    public final void onFrame(Bitmap bitmap, long j) {
        TaskExecutor.execute(new ACallableS2S0200000_1(this, bitmap, 6), TaskExecutor.executor, null);
    }
}
