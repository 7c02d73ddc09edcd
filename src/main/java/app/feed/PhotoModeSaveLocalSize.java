/*
 * Holds the photo mode local save size, with Gson names width and height. The constructor fixes it
 * at 1080 by 1920 and ignores its byte argument. Equality, hashing and toString all read one
 * width-then-height array, so two instances with the same size compare equal.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PhotoModeSaveLocalSize {
    @SerializedName("height")
    public final int height;
    @SerializedName("width")
    public final int width;

    public PhotoModeSaveLocalSize(byte b) {
        this.width = 1080;
        this.height = 1920;
    }

    private Object[] toValueArray() {
        // Width comes first here to match the first %s in toString.
        return new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoModeSaveLocalSize)) {
            return false;
        }
        return StringFormatter.arrayEquals(((PhotoModeSaveLocalSize) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("PhotoModeSaveLocalSize$PhotoModeSaveLocalSizeData:%s,%s", toValueArray());
    }
}
