/*
 * Value object for an image resource; equals, hashCode and toString all derive from the same uri,
 * name and path array, so they stay consistent.
 */
package app.feed;

import android.net.Uri;

import java.util.Objects;

public final class ImageResourceInfo {
    public final String name;
    public final String path;
    /**
     * Unlike name and path, uri is mutable; changing it after the object is used as a hash key
     * changes its hash and breaks lookups.
     */
    public Uri uri;

    public ImageResourceInfo(Uri uri, String name, String path) {
        this.uri = uri;
        this.name = name;
        this.path = path;
    }

    private Object[] toArray() {
        return new Object[]{uri, name, path};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ImageResourceInfo))
            return false;
        return FormatUtils.arrayEquals(((ImageResourceInfo) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SimpleImageResourceInfo:%s,%s,%s", toArray());
    }
}
