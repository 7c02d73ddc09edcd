package app.feed;

/**
 * Decides how the age gate page behaves for its host: whether it blocks, whether it is shown for
 * a result, and what an error does. By default nothing blocks or shows, and an error is shown.
 */
public abstract class PageHandler {
    public boolean isBlocking() {
        return false;
    }

    public boolean isShown() {
        return false;
    }

    public boolean isShownFor(AgeGateResult result) {
        return false;
    }

    public boolean isBlockingFor(AgeGateResult result) {
        return false;
    }

    /** Whether the page goes on showing after this error. */
    public boolean isShownForEvent(ErrorModel error) {
        return true;
    }

    public void onError(ErrorModel error) {
        isShownForEvent(error);
    }
}
