/*
 * Runs for a scheduler after it installs a new controller. It reports the ready drawable unless
 * the manager recreates holders, runs the manager's attach step, and attaches the drawee holder
 * when the manager reports itself attached.
 */
package app.feed;

import com.lynx.tasm.base.TraceEvent;

public final class AttachTask implements Runnable {
    public ImageRequestJobScheduler scheduler;

    public AttachTask(ImageRequestJobScheduler imageRequestJobScheduler) {
        this.scheduler = imageRequestJobScheduler;
    }

    @Override
    public final void run() {
        // Ignore the result if a newer request has replaced this one.
        if (this.scheduler.request == this.scheduler.manager.currentRequest) {
            if (!this.scheduler.manager.recreateOnRequest && this.scheduler.manager.drawableReadyListener != null) {
                this.scheduler.manager.drawableReadyListener.onDrawableReady(this.scheduler.manager.draweeHolder.getTopLevelDrawable());
            }
            // The two TraceEvent calls wrap onAttach under one label for tracing.
            TraceEvent.L("LynxImageManager.onAttach");
            this.scheduler.manager.onAttach();
            if (this.scheduler.manager.attached) {
                this.scheduler.manager.draweeHolder.onAttach();
            }
            TraceEvent.LB("LynxImageManager.onAttach");
        }
    }
}
