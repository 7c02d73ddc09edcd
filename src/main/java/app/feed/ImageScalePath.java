/*
 * Describes one path entry with a load type, read from JSON by Gson and compared by value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ImageScalePath {
    @SerializedName("scale_path")
    public final String scalePath;

    @SerializedName("load_type")
    public final int loadType;

    /**
     * Gson uses this no-arg constructor, so a key missing from the JSON leaves an empty path or a
     * load type of 0.
     */
    public ImageScalePath() {
        this.scalePath = "";
        this.loadType = 0;
    }

    /**
     * Both fields feed equals and hashCode, so two entries are equal only if both path and load
     * type match.
     */
    private Object[] getValues() {
        return new Object[]{this.scalePath, Integer.valueOf(this.loadType)};
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageScalePath) && FormatUtils.arrayEquals(((ImageScalePath) obj).getValues(), getValues()));
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("ImageScalePathSettings$ImageScalePath:%s,%s", getValues());
    }
}
