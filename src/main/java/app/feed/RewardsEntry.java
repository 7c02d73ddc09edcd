package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped rewards entrance of the touch-point config: the scheme the REWARDS top tab opens and
 * its icon. Either one is null when omitted.
 */
public final class RewardsEntry {
    @SerializedName("schema")
    public String schema;
    @SerializedName("icon_url")
    public String iconUrl;
}
