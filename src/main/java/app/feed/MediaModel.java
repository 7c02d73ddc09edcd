/*
 * Holds one media item's fields. equals, hashCode and toString all go through one array of the
 * seven fields in a fixed order, so a new field must go into that array and into the format
 * string's placeholders.
 */
package app.feed;

import android.net.Uri;

import java.util.Objects;

public final class MediaModel {
    public final long id;
    public String name;
    public final long dateAdded;
    public String mimeType;
    /**
     * name, mimeType and size can change after construction, which changes hashCode, so an
     * instance must not change while it is a key in a hash-based collection.
     */
    public long size;
    public final String path;
    public final Uri uri;

    public MediaModel(long id, String name, long dateAdded, String mimeType, long size, String path, Uri uri) {
        this.id = id;
        this.name = name;
        this.dateAdded = dateAdded;
        this.mimeType = mimeType;
        this.size = size;
        this.path = path;
        this.uri = uri;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {id,name,dateAdded,mimeType,size,path,uri};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaModel && FormatUtils.arrayEquals(((MediaModel)obj).fieldsAsArray(),fieldsAsArray()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldsAsArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MediaModel:%s,%s,%s,%s,%s,%s,%s",fieldsAsArray());
    }
}
