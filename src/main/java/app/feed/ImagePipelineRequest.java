package app.feed;

import android.net.Uri;

/**
 * One image request as an ImageRequestBuilder set it up; fixed once built.
 */
public class ImagePipelineRequest {
    public final Uri uri;
    public final CacheChoice cacheChoice;
    public final String cacheName;
    public final Priority priority;
    public final ResizeOptions resizeOptions;
    public final ImageDecodeOptions decodeOptions;
    public final RotationOptionsHolder rotationOptions;
    public final int rotationAngle;
    public final RequestOrigin requestListener;
    public final UrlPolicyType policyType;
    public final String customPolicy;
    public final String tag;

    public ImagePipelineRequest(ImageRequestBuilder builder) {
        this.uri = builder.uri;
        this.cacheChoice = builder.cacheChoice;
        this.cacheName = builder.cacheName;
        this.priority = builder.priority;
        this.resizeOptions = builder.resizeOptions;
        this.decodeOptions = builder.decodeOptions;
        this.rotationOptions = builder.rotationOptions != null ? builder.rotationOptions : builder.rotationOptionsHolder;
        this.rotationAngle = builder.rotationAngle;
        this.requestListener = builder.requestListener;
        this.policyType = builder.policyType;
        this.customPolicy = builder.customPolicy;
        this.tag = builder.tag;
    }

    /** A request for the uri with every option at its default; null for a null uri. */
    public static ImagePipelineRequest fromUri(Uri uri) {
        return uri == null ? null : new ImageRequestBuilder(uri).build();
    }

    /** As fromUri, from the uri's text; null for an empty one. */
    public static ImagePipelineRequest of(String uri) {
        return uri == null || uri.isEmpty() ? null : fromUri(Uri.parse(uri));
    }
}
