package app.feed;

/** A resource load in progress: the request's parameters and the result being filled. */
public final class ResourceLoadState {
    public ResourceResult result;
    public ResourceRequestParams params;
}
