/*
 * Value holder for a width and height pair. Equality hands both boxed arrays to
 * StringFormatter.arrayEquals, hashing applies Objects.hash to that array, and the text is
 * formatted as Size:w,h.
 */
package app.feed;

import java.util.Objects;

public final class ImageCheckSize {

    public final int width;
    public final int height;

    public ImageCheckSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ImageCheckSize)) {
            return false;
        }

        return StringFormatter.arrayEquals(((ImageCheckSize) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    /**
     * Single source for equals, hashCode and toString, so a new field must be added here to take
     * part in all three.
     */
    private Object[] values() {
        return new Object[]{this.width, this.height};
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("Size:%s,%s", this.values());
    }

}
