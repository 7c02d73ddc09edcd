/*
 * Immutable pair of pixel width and height, used as sizeMap values. equals and hashCode both work
 * from the same [width, height] array, so equal models always hash alike. toString prints the
 * class name followed by the two values.
 */
package app.feed;

import java.util.Objects;

public final class ViewSizeModel {
    public final int height;
    public final int width;

    public ViewSizeModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof ViewSizeModel))
            return false;
        ViewSizeModel other = (ViewSizeModel) o;

        return FormatUtils.arrayEquals((Object[]) other.values(), (Object[]) values());
    }

    private Object[] values() {
        return new Object[] {width, height};
    }

    @Override public final String toString() {
        return FormatUtils.format("ViewSizeModel:%s,%s", values());
    }

    @Override public final int hashCode() {
        return Objects.hash(values());
    }
}
