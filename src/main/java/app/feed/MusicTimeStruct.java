/*
 * Immutable start and end pair in milliseconds, serialized by Gson under snake_case keys.
 * Equality, hashing and the formatted string are all built from the same two-field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MusicTimeStruct {

    @SerializedName("start_time_in_ms")
    public final long startTimeInMs;

    @SerializedName("end_time_in_ms")
    public final long endTimeInMs;

    /**
     * Defaults both bounds to 0 ms, which gives an empty range.
     */
    public MusicTimeStruct() {
        this(0L, 0L);
    }

    public MusicTimeStruct(long startTimeInMs, long endTimeInMs) {
        this.startTimeInMs = startTimeInMs;
        this.endTimeInMs = endTimeInMs;
    }

    /**
     * equals, hashCode and toString all read this array, so a field added to the class must also
     * be added here to take part in them.
     */
    private Object[] toObjArray() {
        return new Object[] {this.startTimeInMs, this.endTimeInMs};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicTimeStruct)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MusicTimeStruct) obj).toObjArray(), toObjArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toObjArray());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("MusicTimeStruct:%s,%s", toObjArray());
    }
}
