package app.feed;

/**
 * What EditorFragment.editModel() gives the first-frame observer (ObserverDispatcher 10): the
 * edit launch's context, whose timing tells when the launch started and in which scene, and
 * whether the photo-mode preview is ready. A start time of 0 means none was recorded, and the
 * first-frame report then carries 0 for both launch times.
 */
public final class EditLaunchModel {
    public final LaunchContext context = new LaunchContext();

    /** Set once the first frame of a photo-mode edit has arrived. */
    public boolean photoModeReady;

    public final void setPhotoModeReady(boolean ready) {
        this.photoModeReady = ready;
    }

    /** The edit launch's context. */
    public static final class LaunchContext {
        public final LaunchTiming timing = new LaunchTiming();
    }

    /** When the edit launch started (ms, 0 when not recorded) and from which scene. */
    public static final class LaunchTiming {
        public long startTimeMs;
        public String scene;
    }
}
