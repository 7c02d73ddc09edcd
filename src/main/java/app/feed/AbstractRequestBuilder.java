/*
 * Holds the settings for one image request (caller context, main and low-res requests, listener,
 * retry flag and a controller). Setup code fills these in and builds a controller from them, then
 * calls reset() so the builder can be reused. Subclasses supply the data source for a request and
 * the controller itself.
 */
package app.feed;

import com.lynx.tasm.ui.image.n;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractRequestBuilder<BUILDER extends n<BUILDER, REQUEST, IMAGE, INFO>, REQUEST, IMAGE, INFO> {
    public static final ImageLoadListener<Object> DEFAULT_LISTENER = new DefaultLoadListener();
    /**
     * One shared exception instance, created when the class loads.
     */
    public static final NullPointerException MISSING_REQUEST_ERROR = new NullPointerException("No image request was specified!");
    public static final AtomicLong sIdCounter = new AtomicLong();
    public Object callerContext;
    public boolean retainImageOnFailure;
    public AbstractDraweeController controller;
    public boolean retryEnabled;
    public REQUEST imageRequest;
    public ImageLoadListener<? super INFO> listener;
    public REQUEST lowResRequest;

    public abstract ImageDataSource<IMAGE> createDataSource(REQUEST request, Object obj, FetchLevel fetchLevel);

    public abstract AbstractDraweeController getController();

    /**
     * Calling reset() here gives a new builder the same cleared state that a reused builder has
     * after reset.
     */
    public AbstractRequestBuilder() {
        reset();
    }

    /**
     * Leaves retainImageOnFailure unchanged, so setup code such as RequestSetupTask writes it on
     * every setup.
     */
    public final void reset() {
        this.callerContext = null;
        this.imageRequest = null;
        this.lowResRequest = null;
        this.listener = null;
        this.retryEnabled = false;
        this.controller = null;
    }

    private DataSourceSupplier<ImageDataSource<IMAGE>> createDataSourceFor(REQUEST request, FetchLevel fetchLevel) {
        return new DeferredFetch(this, request, null, fetchLevel);
    }

    /**
     * Uses obj as the request with FULL_FETCH and a null third argument, giving the same kind of
     * DeferredFetch as createDataSourceFor.
     */
    public static DataSourceSupplier createDataSource(AbstractRequestBuilder abstractRequestBuilder, AbstractDraweeController abstractDraweeController, String str, Object obj) {
        FetchLevel fetchLevel = FetchLevel.FULL_FETCH;
        return new DeferredFetch(abstractRequestBuilder, obj, null, fetchLevel);
    }
}
