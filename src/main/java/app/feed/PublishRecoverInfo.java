/*
 * Immutable record of one publish to recover: whether it may resume from disk, the creation id,
 * the publish step and a timeout time. Gson field names come from the annotations, and diskResume
 * has none. Equality, hashing and text all derive from the same four values, in that order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PublishRecoverInfo {
    @SerializedName("creation_id")
    public final String creationId;
    public final boolean diskResume;
    @SerializedName("publish_step")
    public final int publishStep;
    @SerializedName("timeout_time")
    public final long timeoutTime;

    /**
     * Defaults are no disk resume, an empty id, step 0 and the current time.
     */
    public PublishRecoverInfo() {
        this(false, "", 0, System.currentTimeMillis());
    }

    public PublishRecoverInfo(boolean z, String creationId, int i, long j) {
        this.diskResume = z;
        this.creationId = creationId;
        this.publishStep = i;
        this.timeoutTime = j;
    }

    /**
     * Always builds an entry with diskResume false.
     */
    public static PublishRecoverInfo create(String creationId, int i, long j) {
        return new PublishRecoverInfo(false, creationId, i, j);
    }

    private Object[] fieldValues() {
        return new Object[]{Boolean.valueOf(this.diskResume), this.creationId, Integer.valueOf(this.publishStep), Long.valueOf(this.timeoutTime)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishRecoverInfo)) {
            return false;
        }
        // Compares all four fields, timeoutTime included, so entries for the same id created at
        // different times are unequal.
        return FormatUtils.arrayEquals(((PublishRecoverInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishRecoverInfo:%s,%s,%s,%s", fieldValues());
    }
}
