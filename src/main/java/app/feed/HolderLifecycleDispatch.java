/*
 * Forwards lifecycle start and stop to the presenter's VideoProgressBarTrackingCallback component
 * as resume and pause callbacks.
 */
package app.feed;

public final class HolderLifecycleDispatch implements LifecycleStateListener {
    public VideoProgressBarTrackingCallback lifecycleHelper;
    public VideoProgressPresenter holderOwner;

    public HolderLifecycleDispatch(VideoProgressPresenter videoProgressPresenter) {
        this.holderOwner = videoProgressPresenter;
        // The component is looked up only once, here. If it is null at this point, every later
        // start and stop is dropped, because it is never looked up again.
        this.lifecycleHelper = this.holderOwner
                .getComponent(VideoProgressBarTrackingCallback.class);
    }

    @Override
    public final void onStart() {
        VideoProgressBarTrackingCallback v = this.lifecycleHelper;
        if (v != null) {
            v.onResumeCallback();
        }
    }

    @Override
    public final void onStop() {
        VideoProgressBarTrackingCallback v = this.lifecycleHelper;
        if (v != null) {
            v.onPauseCallback();
        }
    }
}
