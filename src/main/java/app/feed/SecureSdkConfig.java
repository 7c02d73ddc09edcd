/*
 * Gson-mapped settings value holding a required-params switch, a duplicate-check threshold and two
 * lists of string lists. Its equals, hashCode and toString all compare or print the same four
 * fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SecureSdkConfig {
    @SerializedName("enable_check_required_params")
    public final boolean checkRequiredParams;
    @SerializedName("duplicate_check_threshold")
    public final int duplicateCheckThreshold;
    @SerializedName("validate_skip_list")
    public final List<List<String>> validateSkipList;
    @SerializedName("duplicate_filter_list")
    public final List<List<String>> duplicateFilterList;

    /**
     * Defaults are: checks off, threshold 1 and two empty lists.
     */
    public SecureSdkConfig() {
        this.checkRequiredParams = false;
        this.duplicateCheckThreshold = 1;
        this.validateSkipList = new ArrayList<>();
        this.duplicateFilterList = new ArrayList<>();
    }

    private Object[] fieldValues() {
        // Shared field order for equals, hashCode and toString. A new field must be added here
        // before any of the three will see it.
        return new Object[]{Boolean.valueOf(this.checkRequiredParams), Integer.valueOf(this.duplicateCheckThreshold), this.validateSkipList, this.duplicateFilterList};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecureSdkConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SecureSdkConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so its elements are hashed rather than
        // the array's identity.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("SecureSDKConfigSetting$SecureSDkConfig:%s,%s,%s,%s", fieldValues());
    }
}
