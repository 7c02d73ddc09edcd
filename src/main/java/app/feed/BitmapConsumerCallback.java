/*
 * Passes the consumer a bitmap made with Bitmap.createBitmap from the result. It passes null
 * instead when the source is invalid, the bitmap is null or the request failed.
 */
package app.feed;

import android.graphics.Bitmap;

public final class BitmapConsumerCallback extends BaseBitmapConsumer {
    public ResourceRef source;
    public AsyncValueCallback consumer;

    public BitmapConsumerCallback(ResourceRef resourceRef, AsyncValueCallback resultCallback7) {
        this.source = resourceRef;
        this.consumer = resultCallback7;
    }

    @Override
    public final void onNewResult(Bitmap bitmap) {
        if (this.source.isValid() && bitmap != null) {
            Bitmap copy = Bitmap.createBitmap(bitmap);
            this.consumer.accept(copy);
            // The source is closed after the consumer has taken the copy.
            this.source.close();
            return;
        }
        this.source.close();
        this.consumer.accept(null);
    }

    @Override
    public final void onFailure(ResourceRef<ReferenceCounted<ImageInfo>> resourceRef) {
        // Failure closes the reference passed in, not the source field.
        if (resourceRef != null) {
            resourceRef.close();
        }
        this.consumer.accept(null);
    }
}
