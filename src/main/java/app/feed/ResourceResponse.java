/*
 * Wraps one result object. The two accessors return it cast to the requested kind, or null when it
 * is unset or of another kind.
 */
package app.feed;

public final class ResourceResponse {

    public ResourceData current;

    public final CacheResource asCacheResource() {
        ResourceData data = this.current;
        if (data instanceof CacheResource) {
            return (CacheResource) data;
        }
        return null;
    }

    public final ResourceStream asStreamResource() {
        ResourceData data = this.current;
        if (data instanceof ResourceStream) {
            return (ResourceStream) data;
        }
        return null;
    }
}
