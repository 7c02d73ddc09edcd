package app.feed;

/**
 * Plain stand-in for the hybrid resource loader's load-event dispatcher: the loader's handlers tell
 * it of each finished load. Its listeners belong to the resource loader kit, and none is registered
 * in this project, so each event reaches no one.
 */
public final class LoadEventDispatcher {
    public static final LoadEventDispatcher INSTANCE = new LoadEventDispatcher();

    private LoadEventDispatcher() {
    }

    public void onLoadSuccess(ResourceResult result, ResourceRequestParams params) {
    }

    public void onLoadFailure(ResourceResult result, ResourceRequestParams params, Throwable error) {
    }
}
