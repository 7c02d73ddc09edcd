/*
 * Immutable Gson model that holds one integer volume under the key "volume". It is compared,
 * hashed and printed through a one-element field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OriginalAudioTrack {

    @SerializedName("volume")
    public final int volume;

    public OriginalAudioTrack(int number) {
        this.volume = number;
    }

    /**
     * equals, hashCode and toString all read this array, so a new field must be added here to
     * count in them.
     */
    private Object[] toObjArray() {
        return new Object[] {this.volume};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OriginalAudioTrack)) {
            return false;
        }
        return FormatUtils.arrayEquals(((OriginalAudioTrack) obj).toObjArray(), toObjArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toObjArray());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("OriginalAudioTrack:%s", toObjArray());
    }

}
