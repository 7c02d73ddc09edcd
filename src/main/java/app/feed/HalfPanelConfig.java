/*
 * Gson model of a panel's level, height and type; equality, hashing and text share one three-slot
 * array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class HalfPanelConfig {
    @SerializedName("level")
    public String level;
    @SerializedName("height")
    public int height;
    @SerializedName("type")
    public String type;

    /**
     * height is autoboxed and hashes as its value: with level and type null and height 300, the
     * hash is 31*(31*31+300) = 39091. A missing height key leaves 0.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[3];
        objArr[0] = this.level;
        objArr[1] = this.height;
        objArr[2] = this.type;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HalfPanelConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((HalfPanelConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("HalfPanelConfig:%s,%s,%s", fieldValues());
    }
}
