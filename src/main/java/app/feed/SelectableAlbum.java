package app.feed;

import java.util.Objects;

/** One album of the album chooser and whether it is the chosen one. */
public final class SelectableAlbum {
    public final Album album;
    public final boolean selected;

    public SelectableAlbum(Album album, boolean selected) {
        this.album = album;
        this.selected = selected;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {album, selected};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectableAlbum && FormatUtils.arrayEquals(((SelectableAlbum) obj).fieldsAsArray(), fieldsAsArray()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldsAsArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SelectableAlbum:%s,%s", fieldsAsArray());
    }
}
