/*
 * Turns hybrid container lifecycle callbacks into UriOpenListener calls for a lazily built Uri.
 * onEvent maps to onOpen, onEventNamed to onOpenWithTag, onData to onClose and onAttach to
 * onCloseWithView. onCreate maps to onOpenWithView unless a named event came first, and onStart
 * sends the page context in a result holder. The last container seen supplies the view, and
 * onDetach resets both the container and the loaded flag.
 */
package app.feed;

import android.net.Uri;

public final class UriLoadTracker extends SelfTypedHolder {
    public HybridContainer lastResponse;
    public boolean loaded;
    public UriOpenListener navigationListener;
    public PageContext serviceContext;
    /**
     * The Uri is built once by its initializer on the first getUri call and reused after that.
     */
    public final LazyValue uriLazy = LazyFactory.create(new LazyInitializer(this, 391));
    public final String url;

    @Override
    public final void onStart() {
        UriOpenListener listener = this.navigationListener;
        listener.onResult(new PageContextResultHolder(this.serviceContext));
    }

    public UriLoadTracker(UriOpenListener listener, PageContext pageContext, String url2) {
        super();
        this.navigationListener = listener;
        this.serviceContext = pageContext;
        this.url = url2;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.lastResponse = null;
        this.loaded = false;
    }

    private final Uri getUri() {
        return (Uri) this.uriLazy.getValue();
    }

    @Override
    public final void onCreate(HybridContainer response) {
        // loaded is set only by onEventNamed, so a show that follows a failure is not reported.
        if (!this.loaded) {
            UriOpenListener listener = this.navigationListener;
            Uri uri = getUri();
            HybridContainer hybridContainer = this.lastResponse;
            // A null view is passed when no container has been seen since the last detach.
            listener.onOpenWithView(uri, hybridContainer != null ? hybridContainer.getContainerView() : null);
        }
    }

    @Override
    public final void onEvent(HybridContainer response, String str) {
        this.lastResponse = response;
        this.navigationListener.onOpen(getUri());
        // A new onEvent clears the flag, so the next onCreate reports again.
        this.loaded = false;
    }

    @Override
    public final void onEventNamed(HybridContainer response, String str, String str1) {
        this.navigationListener.onOpenWithTag(getUri(), str1);
        // Marks that a named event arrived, which suppresses the next onCreate report.
        this.loaded = true;
    }

    @Override
    public final void onData(byte[] bArr, String str) {
        this.navigationListener.onClose(getUri());
    }

    @Override
    public final void onAttach(HybridContainer response) {
        // The container is stored first, so the view passed below comes from this same container.
        this.lastResponse = response;
        UriOpenListener listener = this.navigationListener;
        Uri uri = getUri();
        HybridContainer hybridContainer = this.lastResponse;
        listener.onCloseWithView(uri, hybridContainer != null ? hybridContainer.getContainerView() : null);
    }
}
