package app.feed;

public final class ResultDispatchTask implements Runnable {
    public ImageRequestListener listener;

    public ResultDispatchTask(ImageRequestListener imageRequestListener) {
        this.listener = imageRequestListener;
    }

    @Override
    public final void run() {
        // The new drawable is reported before the replaced holders are detached.
        if (this.listener.scheduler.manager.drawableReadyListener != null) {
            this.listener.scheduler.manager.drawableReadyListener.onDrawableReady(this.listener.scheduler.manager.draweeHolder.getTopLevelDrawable());
        }
        if (this.listener.scheduler.manager.previousDraweeHolder != null) {
            this.listener.scheduler.manager.previousDraweeHolder.onDetach();
            this.listener.scheduler.manager.previousDraweeHolder = null;
        }
        // The secondary holder is only set aside here when recreateOnRequest is on.
        if (this.listener.scheduler.manager.previousSecondaryHolder != null) {
            this.listener.scheduler.manager.previousSecondaryHolder.onDetach();
            this.listener.scheduler.manager.previousSecondaryHolder = null;
        }
    }
}
