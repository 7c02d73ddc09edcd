/*
 * Single-field share entry whose id Gson maps from "id". Equality, hashing and toString all read a
 * one-element array holding that id, so two entries with equal ids compare equal. The id field is
 * mutable, so changing it also changes the hash.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SilentShare {
    @SerializedName("id")
    public String shareId;

    private Object[] toValueArray() {
        return new Object[]{this.shareId};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SilentShare)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SilentShare) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("SilentShare:%s", toValueArray());
    }
}
