/*
 * Pairs an Album with the list of items it shows and a flag telling whether more pages may follow.
 * Equality and hashing go through one array of the three fields, so two entries are equal when
 * info, items and flag all match.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class AlbumEntry {
    public final Album info;
    public final List<MediaModel> items;
    /**
     * Not final because AlbumLoadTask overwrites it on entries from earlier pages when a new page
     * arrives.
     */
    public boolean hasMore;

    public AlbumEntry(Album album, List<MediaModel> list, boolean z) {
        this.info = album;
        this.items = list;
        this.hasMore = z;
    }

    private final Object[] fieldValues() {
        return new Object[]{this.info, this.items, this.hasMore};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumEntry)) {
            return false;
        }
        Object[] fieldValues = ((AlbumEntry) obj).fieldValues();
        Object[] fieldValues2 = fieldValues();
        return StringFormatter.arraysEqual(fieldValues, fieldValues2);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Album:%s,%s,%s", fieldValues());
    }
}
