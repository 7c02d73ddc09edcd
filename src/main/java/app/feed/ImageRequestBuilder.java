package app.feed;

import android.net.Uri;

/**
 * Collects the options of one image request (source, size, decoding, rotation, priority, which
 * disk cache, url policy, tag) and builds the ImagePipelineRequest from them.
 */
public class ImageRequestBuilder {
    public final Uri uri;
    public CacheChoice cacheChoice;
    public String cacheName;
    public Priority priority;
    public ResizeOptions resizeOptions;
    public ImageDecodeOptions decodeOptions;
    public RotationOptionsHolder rotationOptions;
    public RotationOptionsHolder rotationOptionsHolder;
    public int rotationAngle;
    public RequestOrigin requestListener;
    public UrlPolicyType policyType;
    public String customPolicy;
    public String tag;
    /** The input state a request-builder hook shares with this builder (its scene). */
    public InputState inputState;

    public ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public static ImageRequestBuilder fromUri(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public static ImageRequestBuilder of(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCustomPolicy(String customPolicy) {
        this.customPolicy = customPolicy;
    }

    public ImagePipelineRequest build() {
        return new ImagePipelineRequest(this);
    }
}
