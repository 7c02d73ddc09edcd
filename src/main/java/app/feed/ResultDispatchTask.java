/*
 * Completes a request started by ImageRequestJobScheduler: it reports the drawee holder's
 * top-level drawable, then detaches the drawee and secondary holders that the scheduler set aside.
 */
package app.feed;

public final class ResultDispatchTask implements Runnable {
    public ImageRequestListener listener;

    public ResultDispatchTask(ImageRequestListener imageRequestListener) {
        this.listener = imageRequestListener;
    }

    @Override
    public final void run() {
        if (this.listener.owner.manager.drawableReadyListener != null) {
            this.listener.owner.manager.drawableReadyListener.onDrawableReady(this.listener.owner.manager.draweeHolder.getTopLevelDrawable());
        }
        // Each previous holder is nulled after detaching, so a second run leaves it alone.
        if (this.listener.owner.manager.previousDraweeHolder != null) {
            this.listener.owner.manager.previousDraweeHolder.onDetach();
            this.listener.owner.manager.previousDraweeHolder = null;
        }
        if (this.listener.owner.manager.previousSecondaryHolder != null) {
            this.listener.owner.manager.previousSecondaryHolder.onDetach();
            this.listener.owner.manager.previousSecondaryHolder = null;
        }
    }
}
