/*
 * Holds the density overrides that DpConverter reads. Equality, hashing and text come from one
 * array of its three fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ImageScaleConfig {
    @SerializedName("enable")
    public final boolean enabled;

    @SerializedName("density_ge_2")
    public final Float densityGe2;

    @SerializedName("density_lt_2")
    public final Float densityLt2;

    /**
     * The byte argument is ignored. Instances built here are disabled with both overrides null,
     * which makes DpConverter use the real density.
     */
    public ImageScaleConfig(byte b) {
        this.enabled = false;
        this.densityGe2 = null;
        this.densityLt2 = null;
    }

    /**
     * The order here matches the three %s slots of toString.
     */
    private Object[] getValues() {
        return new Object[]{Boolean.valueOf(this.enabled), this.densityGe2, this.densityLt2};
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageScaleConfig) && FormatUtils.arrayEquals(((ImageScaleConfig) obj).getValues(), getValues()));
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("ImageScaleConfig:%s,%s,%s", getValues());
    }
}
