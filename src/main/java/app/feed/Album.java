/*
 * Immutable description of one photo album: its id, display name, cover item and item count.
 * Equality, hashing and the text form all read one array of the four field values, so a field
 * added to the class must also go into fieldValues to count.
 */
package app.feed;

import java.util.Objects;

public final class Album {
    /**
     * AlbumLoadTask sets this to -1 for the album holding every item and to the folder name's hash
     * code otherwise.
     */
    public final long id;
    public final String name;
    public final MediaModel cover;
    public final int count;

    public Album(long j, String str, MediaModel itemMeta, int i) {
        this.id = j;
        this.name = str;
        this.cover = itemMeta;
        this.count = i;
    }

    private final Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.id), this.name, this.cover, Integer.valueOf(this.count)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        Object[] fieldValues = ((Album) obj).fieldValues();
        Object[] fieldValues2 = fieldValues();
        return StringFormatter.arraysEqual(fieldValues, fieldValues2);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("AlbumInfo:%s,%s,%s,%s", fieldValues());
    }
}
