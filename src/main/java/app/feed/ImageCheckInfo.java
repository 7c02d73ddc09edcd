/*
 * Carries the result of one image check: whether it passed, the MIME type and the pixel size.
 */
package app.feed;

import java.util.Objects;

/**
 * equals, hashCode and toString go through toArray. Comparison therefore depends on ImageCheckSize's
 * own equals.
 */
public final class ImageCheckInfo {
    public final boolean isValid;
    public final String mimeType;
    public final ImageCheckSize size;

    public ImageCheckInfo(boolean isValid, String mimeType, ImageCheckSize size) {
        super();
        this.isValid = isValid;
        this.mimeType = mimeType;
        this.size = size;
    }

    /**
     * Every method below reads this array. A field added here therefore joins equality, hashing
     * and the text form at once.
     */
    private Object[] toArray() {
        return new Object[]{
                this.isValid,
                this.mimeType,
                this.size
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageCheckInfo)) return false;
        return FormatUtils.arrayEquals(
                ((ImageCheckInfo) obj).toArray(),
                this.toArray()
        );
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    @Override
    public final String toString() {
        Object[] args = this.toArray();
        // The three %s slots match the three array entries in order.
        return FormatUtils.format2("ImageCheckInfo:%s,%s,%s", args);
    }
}
