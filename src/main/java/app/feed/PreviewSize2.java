package app.feed;

import java.util.Objects;

/**
 * Value object whose equality, hash and text all use width and height only.
 */
public final class PreviewSize2 {

    public final int width;
    public final int height;

    public PreviewSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PreviewSize2)) {
            return false;
        }

        return StringFormatter.arrayEquals(((PreviewSize2) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Hashes the same values array that equals compares, so equal sizes hash alike.
        return Objects.hash(this.values());
    }

    private Object[] values() {
        return new Object[]{this.width, this.height};
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("Size:%s,%s", this.values());
    }

}
