package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Loads the image of one Lynx image drawable: it keeps the source, the primary cache mode and the
 * laid-out size and padding, and once attached, dirty and given a positive size it builds the image
 * request (through ImageRequestDelegate, so the interceptor sees it) and a controller for it from
 * the pipeline's controller builder. An async controller builds on the pipeline's executor, a sync
 * one right away. Results reach the result listener, failures the error handler. A new scale mode
 * or bitmap config only marks the request dirty; the original source, the secondary cache mode and
 * the drawable-ready listener are not used by this loader.
 */
public class LynxImageController {
    /** Makes the request builder for a source uri. */
    public interface RequestBuilderFactory {
        ImageRequestBuilder newBuilder(Uri uri);
    }

    public final Context context;
    public final PipelineControllerBuilder controllerBuilder;
    public final boolean asyncRequest;
    public final ImageRequestDelegate requestDelegate;
    public RequestBuilderFactory requestBuilderFactory = ImageRequestBuilder::newBuilderWithSource;
    public RequestInterceptor requestInterceptor;
    public ImageResultListener resultListener;
    public ImageErrorHandler errorHandler;
    public String source;
    public CacheChoice primaryCacheMode = CacheChoice.DEFAULT;
    public volatile boolean requestPending;
    public boolean attached;
    public boolean dirty;
    public boolean visible;
    public int width;
    public int height;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public LynxImageController(Context context, PipelineControllerBuilder controllerBuilder,
                               DrawableReadyListener drawableListener, boolean asyncRequest) {
        this.context = context;
        this.controllerBuilder = controllerBuilder;
        this.asyncRequest = asyncRequest;
        this.requestDelegate = new ImageRequestDelegate(this);
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.dirty = true;
    }

    public void setResultListener(ImageResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setBitmapConfig(Bitmap.Config config) {
        this.dirty = true;
    }

    public void setSource(String source) {
        if (!TextUtils.equals(this.source, source)) {
            this.source = source;
            this.dirty = true;
        }
    }

    /**
     * The source as reached through redirection; the source to load is the first argument, the
     * others are not used by this loader.
     */
    public void setRedirectedSource(String source, String redirectedFrom, boolean redirect, boolean fromCache) {
        setSource(source);
    }

    public void setOriginalSource(String originalSource) {
    }

    public void setPrimaryCacheMode(CacheChoice mode) {
        this.primaryCacheMode = mode;
    }

    public void setSecondaryCacheMode(CacheChoice mode) {
    }

    public void onAttach() {
        this.attached = true;
        this.visible = true;
    }

    public void onDetach() {
        this.attached = false;
        this.visible = false;
        this.requestPending = false;
    }

    public boolean isRequestPending() {
        return requestPending;
    }

    /** Stores the new size and padding, and requests the image when it is due. */
    public void updateLayout(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (width != this.width || height != this.height) {
            this.dirty = true;
        }
        if (!this.dirty || !this.attached || width <= 0 || height <= 0) {
            setLayout(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);
            return;
        }
        if (this.asyncRequest) {
            requestAsync(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            requestSync(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void requestAsync(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        setLayout(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.dirty = false;
        this.requestPending = true;
        ThreadPools.executor.execute(this::submitRequest);
    }

    public void requestSync(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        setLayout(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.dirty = false;
        this.requestPending = true;
        submitRequest();
    }

    private void setLayout(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    private void submitRequest() {
        String current = this.source;
        if (TextUtils.isEmpty(current)) {
            this.requestPending = false;
            return;
        }
        ImageRequestBuilder builder = requestDelegate.fetchUri(Uri.parse(current));
        builder.cacheChoice = this.primaryCacheMode;
        ImagePipelineRequest request = builder.build();
        PipelineControllerBuilder controllerBuilder = this.controllerBuilder;
        controllerBuilder.reset();
        controllerBuilder.imageRequest = request;
        controllerBuilder.callerContext = this.context;
        controllerBuilder.imageLoadListener = new ImageLoadListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                requestPending = false;
                ImageResultListener listener = resultListener;
                if (listener != null) {
                    listener.onResult(imageInfo);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                requestPending = false;
                ImageErrorHandler handler = errorHandler;
                if (handler != null) {
                    handler.onError(throwable);
                }
            }
        };
        controllerBuilder.build();
    }
}
