/*
 * Holds the show conditions for an anchor, read by Gson from snake_case JSON keys, with defaults
 * set in the no-arg constructor. Equality, hashing and the text form all go through one value
 * array, so the three stay consistent as long as every field appears in that array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class AnchorShowCondition implements Serializable {
    @SerializedName("device_score_threshold")
    public final float deviceScoreThreshold;
    @SerializedName("apk_size")
    public final float apkSize;
    @SerializedName("low_dev_uninstall_strategy")
    public final String lowDevUninstallStrategy;
    @SerializedName("wifi_check")
    public final int wifiCheck;
    @SerializedName("storage_check")
    public final int storageCheck;
    @SerializedName("storage_threshold")
    public final float storageThreshold;

    /**
     * These are the values used when no JSON fills the object; when Gson calls this constructor,
     * it overwrites only the keys present in the input.
     */
    public AnchorShowCondition() {
        this.deviceScoreThreshold = 6.6F;
        this.lowDevUninstallStrategy = null;
        this.storageCheck = 1;
        this.storageThreshold = 0.2F;
        this.apkSize = 150.0F;
        this.wifiCheck = 1;
    }

    /**
     * Lists all six fields in a fixed order shared by equals, hashCode and toString. A new field
     * must be added here, or two objects that differ only in that field will compare equal.
     */
    private final Object[] getValues() {
        return new Object[]{Float.valueOf(this.deviceScoreThreshold), this.lowDevUninstallStrategy, Integer.valueOf(this.storageCheck), Float.valueOf(this.storageThreshold), Float.valueOf(this.apkSize), Integer.valueOf(this.wifiCheck)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Checks the class first, then compares the two value arrays element by element.
            return (other instanceof AnchorShowCondition) && FormatUtils.arrayEquals(((AnchorShowCondition) other).getValues(), getValues());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        // The six %s slots are filled in getValues order.
        return FormatUtils.format2("AnchorShowCondition:%s,%s,%s,%s,%s,%s", getValues());
    }
}
