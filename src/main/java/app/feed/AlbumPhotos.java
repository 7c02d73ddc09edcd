/*
 * Snapshot of the loaded albums, together with the offset at which the next page query starts and
 * whether more pages may follow. AlbumLoadTask builds a new one for each page and stores it on the
 * view model. Equality, hashing and the text form use one array of the three fields.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class AlbumPhotos {
    public final List<AlbumEntry> albums;
    /**
     * Offset plus limit of the last query, not the number of items loaded.
     */
    public final int nextOffset;
    public final boolean hasMore;

    public AlbumPhotos(List<AlbumEntry> list, int i, boolean z) {
        this.albums = list;
        this.nextOffset = i;
        this.hasMore = z;
    }

    private final Object[] fieldValues() {
        return new Object[]{this.albums, Integer.valueOf(this.nextOffset), Boolean.valueOf(this.hasMore)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumPhotos)) {
            return false;
        }
        Object[] fieldValues = ((AlbumPhotos) obj).fieldValues();
        Object[] fieldValues2 = fieldValues();
        return StringFormatter.arraysEqual(fieldValues, fieldValues2);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("AlbumPhotos:%s,%s,%s", fieldValues());
    }
}
