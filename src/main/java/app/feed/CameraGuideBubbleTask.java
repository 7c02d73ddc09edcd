package app.feed;

/**
 * The profile page's camera guide bubble popup; ProfilePopupManager attaches its callbacks.
 */
public final class CameraGuideBubbleTask extends ProfilePopupTask {
    public CameraGuideBubbleTask(String id) {
        super(id);
    }
}
