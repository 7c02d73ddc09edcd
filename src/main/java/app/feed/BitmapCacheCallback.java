package app.feed;

import android.graphics.Bitmap;

public final class BitmapCacheCallback extends BaseBitmapConsumer {
    public ResourceRef source;
    public RequestListener listener;
    public ImagePipelineRequest[] requests;

    public BitmapCacheCallback(ResourceRef resourceRef, RequestListener requestListener, ImagePipelineRequest[] imageRequest2Arr) {
        this.source = resourceRef;
        this.listener = requestListener;
        this.requests = imageRequest2Arr;
    }

    @Override
    public final void onNewResult(Bitmap bitmap) {
        // Only the first request is reported. A null bitmap is reported as an error; an invalid
        // source produces no callback, neither loaded nor error.
        if (this.source.isValid()) {
            if (bitmap != null) {
                this.listener.onLoaded(this.requests[0]);
            } else {
                this.listener.onError(this.requests[0]);
            }
            this.source.close();
        }
    }

    @Override
    public final void onFailure(ResourceRef<ReferenceCounted<ImageInfo>> resourceRef) {
        // requests must hold at least one element, or both callbacks throw.
        this.listener.onError(this.requests[0]);
    }
}
