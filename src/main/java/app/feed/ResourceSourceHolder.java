/*
 * Holds one resource source and offers typed views of it. Each accessor returns the source only
 * when it is of that subtype, and null otherwise.
 */
package app.feed;

public final class ResourceSourceHolder {
    public BaseResourceSource source;

    public final LocalResourceSource asLocalSource() {
        BaseResourceSource local = this.source;
        // instanceof is false for null, so an unset source yields null from both accessors.
        if ((local instanceof LocalResourceSource) && local != null) {
            return (LocalResourceSource) local;
        }
        return null;
    }

    public final StreamResourceSource asStreamSource() {
        BaseResourceSource local = this.source;
        if ((local instanceof StreamResourceSource) && local != null) {
            return (StreamResourceSource) local;
        }
        return null;
    }
}
