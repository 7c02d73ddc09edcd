/*
 * Gson-mapped settings value holding a base URL and a list of whitelisted paths. Equality, hashing
 * and the string form are built from those two fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class SendAnalyticsEventData {

    @SerializedName("base_url")
    public final String baseUrl;

    @SerializedName("whitelist_path")
    public final List<String> whitelistPaths;

    /**
     * Without JSON data, the base URL is empty and the path list is null, so callers must handle a
     * null list.
     */
    public SendAnalyticsEventData() {
        this.baseUrl = "";
        this.whitelistPaths = null;
    }

    private Object[] getFieldValues() {
        return new Object[]{this.baseUrl, this.whitelistPaths};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendAnalyticsEventData)) {
            return false;
        } else {
            // Both sides build the same two-element array, so the base URL and the path list are
            // compared position by position.
            return StringFormatter.arrayEquals(((SendAnalyticsEventData) other).getFieldValues(), this.getFieldValues());
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = this.getFieldValues();
        // Hashing the same array used by equals keeps hashCode consistent with equals.
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Object[] values = this.getFieldValues();
        return StringFormatter.format2("SendAnalyticsEventData:%s,%s", values);
    }
}
