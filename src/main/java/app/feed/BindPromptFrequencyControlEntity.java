/*
 * Gson model for a prompt's frequency limits, an interval and a maximum count. Equality, hashing
 * and toString share one two-element field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class BindPromptFrequencyControlEntity {
    @SerializedName("interval")
    public final int interval;
    @SerializedName("max_count")
    public final int maxCount;

    /**
     * Missing keys leave interval at 0 and maxCount at -1, so code that reads maxCount has to
     * handle a negative value.
     */
    public BindPromptFrequencyControlEntity() {
        this.interval = 0;
        this.maxCount = -1;
    }

    private Object[] getFields() {
        // The values are boxed, so two entities with interval 3 and maxCount -1 compare equal and
        // hash the same.
        return new Object[]{Integer.valueOf(this.interval), Integer.valueOf(this.maxCount)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BindPromptFrequencyControlEntity) {
            return FormatUtils.arrayEquals(((BindPromptFrequencyControlEntity) obj).getFields(), getFields());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BindPromptFrequencyControlEntity:%s,%s", getFields());
    }
}
