/*
 * Holds the photo mode preview size, with Gson names preview_width and preview_height. The
 * constructor fixes it at 720 by 1280 and ignores its byte argument. Equality, hashing and
 * toString all read one width-then-height array, so two instances with the same size compare
 * equal.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PhotoModePreviewSize {
    @SerializedName("preview_height")
    public final int previewHeight;
    @SerializedName("preview_width")
    public final int previewWidth;

    public PhotoModePreviewSize(byte b) {
        this.previewWidth = 720;
        this.previewHeight = 1280;
    }

    private Object[] toValueArray() {
        // Width comes first here to match the first %s in toString.
        return new Object[]{Integer.valueOf(this.previewWidth), Integer.valueOf(this.previewHeight)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoModePreviewSize)) {
            return false;
        }
        return StringFormatter.arrayEquals(((PhotoModePreviewSize) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("PhotoModePreviewSize$PhotoModePreviewSizeData:%s,%s", toValueArray());
    }
}
