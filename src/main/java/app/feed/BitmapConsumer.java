/*
 * Receives an async result as a Bitmap and hands it, with this consumer and its cover view, to a
 * runnable run on the shared task executor.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.graphics.Bitmap;

public final class BitmapConsumer<T> implements AsyncValueCallback {
    public final AwemeCoverView callback;

    public BitmapConsumer(AwemeCoverView awemeCoverView) {
        this.callback = awemeCoverView;
    }

    @Override
    public void accept(Object value) {
        // The cast throws ClassCastException if the callback delivers anything other than a
        // Bitmap.
        Bitmap bitmap = (Bitmap) value;
        TaskExecutor.executor.execute(new ARunnableS0S0200000_1(bitmap, this, 73));
    }
}
