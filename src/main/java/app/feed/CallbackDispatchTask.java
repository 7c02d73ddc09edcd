/*
 * Finishes a controller swap for the manager behind an ImageControllerListener: it reports the
 * current holder's top-level drawable, detaches the holder that was set aside, and closes the held
 * image reference.
 */
package app.feed;

public final class CallbackDispatchTask implements Runnable {
    public ImageControllerListener listener;

    public CallbackDispatchTask(ImageControllerListener imageControllerListener) {
        this.listener = imageControllerListener;
    }

    @Override
    public final void run() {
        if (this.listener.manager.drawableReadyListener != null) {
            this.listener.manager.drawableReadyListener.onDrawableReady(this.listener.manager.controllerHolder.getTopLevelDrawable());
        }
        // Each field is nulled after use, so running the task again neither detaches nor closes
        // anything twice.
        if (this.listener.manager.previousControllerHolder != null) {
            this.listener.manager.previousControllerHolder.onDetach();
            this.listener.manager.previousControllerHolder = null;
        }
        if (this.listener.manager.imageReference != null) {
            ReferenceCounted.closeSafely(this.listener.manager.imageReference);
            this.listener.manager.imageReference = null;
        }
    }
}
