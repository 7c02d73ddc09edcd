package app.feed;

/**
 * Runs on the main looper after an ImageDrawableHolder was detached: the wrapper already shows
 * the placeholder, so the bitmap image it held is closed here.
 */
public final class DrawableUpdateTask implements Runnable {
    public final ImageDrawableHolder holder;

    public DrawableUpdateTask(ImageDrawableHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (this.holder.imageSource != null) {
            ReferenceCounted.closeSafely(this.holder.imageSource);
            this.holder.imageSource = null;
        }
    }
}
