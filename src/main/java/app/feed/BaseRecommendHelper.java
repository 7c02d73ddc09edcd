/*
 * Base for recommendation popup helpers: it binds a provider and a popup callback, builds a
 * RelationEventReporter from the provider, and routes results to the callback.
 */
package app.feed;

public abstract class BaseRecommendHelper {
    public final RelationEventReporter state;

    public final RecommendProvider provider;

    public final PopupCallback callback;

    public BaseRecommendHelper(RecommendProvider provider, PopupCallback callback) {
        this.provider = provider;
        this.callback = callback;
        this.state = new RelationEventReporter(provider);
    }

    /**
     * The callback's enabled flag is set first, then onResult receives the same boolean.
     */
    public final void dismissAndNotify(boolean resetUi) {
        callback.setEnabled(resetUi);
        notifyCallback(resetUi);
    }

    public final void notifyCallback(boolean openCallback) {
        this.callback.onResult(openCallback);
    }

    public abstract PermissionTextRes createPopup();
}
