/*
 * Gson model for a two-step API reply: a message plus a TwoStepApiResponseData payload. Identity,
 * hashing and the printed form all derive from values(), so any field added there stays consistent
 * across all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TwoStepApiResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public TwoStepApiResponseData data;

    /**
     * Two elements, matching the two %s placeholders in toString.
     */
    private Object[] values() {
        return new Object[]{this.message, this.data};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoStepApiResponse)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TwoStepApiResponse) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TwoStepAuthApi$TwoStepApiResponse:%s,%s", values());
    }
}
