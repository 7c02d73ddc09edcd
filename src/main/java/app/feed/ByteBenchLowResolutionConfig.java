/*
 * Holds one low-resolution image setting read from JSON by Gson. Equality, hashing and text all
 * come from a single array of its four fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ByteBenchLowResolutionConfig {
    @SerializedName("enable")
    public final boolean enabled;

    @SerializedName("low_image_qp")
    public final Float lowImageQp;

    @SerializedName("low_image_resolution")
    public final Float lowImageResolution;

    @SerializedName("group")
    public final int group;

    /**
     * The byte argument is ignored. Every instance built here is disabled, with both floats null
     * and group 0.
     */
    public ByteBenchLowResolutionConfig(byte b) {
        this.enabled = false;
        this.lowImageQp = null;
        this.lowImageResolution = null;
        this.group = 0;
    }

    /**
     * Field order here sets the order of the %s slots in toString and is also the basis of equals
     * and hashCode, so a new field must be added here too.
     */
    private Object[] getValues() {
        return new Object[]{Boolean.valueOf(this.enabled), this.lowImageQp, this.lowImageResolution, Integer.valueOf(this.group)};
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ByteBenchLowResolutionConfig) && FormatUtils.arrayEquals(((ByteBenchLowResolutionConfig) obj).getValues(), getValues()));
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("ByteBenchResolutionExp$ByteBenchLowResolutionConfig:%s,%s,%s,%s", getValues());
    }
}
