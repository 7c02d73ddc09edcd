/*
 * Immutable description of an image, holding a path, width, height and type string. equals,
 * hashCode and toString all read these four values in that order, so a change of size alone is
 * enough to alter the hash.
 */
package app.feed;

import java.util.Objects;

public final class CreativeImageData {
    public final String path;
    public final int width;
    public final int height;
    public final String type;

    public CreativeImageData(String str, int width2, int height2, String str2) {
        this.path = str;
        this.width = width2;
        this.height = height2;
        this.type = str2;
    }

    private Object[] fieldValues() {
        return new Object[]{this.path, this.width, this.height, this.type};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeImageData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CreativeImageData) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CreativeImageData:%s,%s,%s,%s", fieldValues());
    }
}
