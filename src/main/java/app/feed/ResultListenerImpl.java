package app.feed;

/**
 * Passes the results that bridge methods report on to the page of a hybrid container, as an event
 * of the given name; nothing is sent while there is no container.
 */
public final class ResultListenerImpl implements ResultListener {
    public final HybridContainer container;

    public ResultListenerImpl(HybridContainer container) {
        this.container = container;
    }

    @Override
    public void onResult(String eventName, MapReader params) {
        if (container != null) {
            container.sendEvent(eventName, params != null ? params.toMap() : null);
        }
    }
}
