/*
 * Value type for a thumbnail path. Its equality, hash and text form all come from one key array:
 * the path and two fixed zeros.
 */
package app.feed;

import java.util.Objects;

public final class ThumbnailImage {
    public String path;

    private Object[] toKeyArray() {
        return new Object[]{this.path, Integer.valueOf(0), Integer.valueOf(0)};
    }

    public ThumbnailImage() {
        // Mask 7 has bit 0 set, so the no-argument form starts with an empty path.
        this(null, 7);
    }

    // Bit 0 of the mask selects the default empty path
    public ThumbnailImage(String str, int i) {
        // Example: mask 6 has bit 0 clear, so the given path is kept, even when it is null.
        if ((i & 1) != 0) {
            str = "";
        }
        this.path = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailImage)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ThumbnailImage) obj).toKeyArray(), toKeyArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toKeyArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ThumbnailImage:%s,%s,%s", toKeyArray());
    }
}
