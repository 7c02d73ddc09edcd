/*
 * Pairs a position with a list of SelectableAlbum entries as a value object. Equality, hash and
 * text form are all built from the one two-field array, so any field left out of it is ignored by
 * all three.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class SelectAlbumState {
    public final int position;
    public final List<SelectableAlbum> albums;

    public SelectAlbumState(int position, List<SelectableAlbum> albums) {
        this.position = position;
        this.albums = albums;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {position,albums};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectAlbumState && FormatUtils.arrayEquals(((SelectAlbumState)obj).fieldsAsArray(),fieldsAsArray()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldsAsArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SelectAlbumState:%s,%s",fieldsAsArray());
    }
}
