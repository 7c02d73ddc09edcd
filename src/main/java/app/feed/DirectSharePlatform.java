/*
 * Gson-mapped share target holding a platform key, icon URL and recipient uid, with value equality
 * over those plus extraInfo.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DirectSharePlatform {
    @SerializedName("platform")
    public String platform;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("share_to_uid")
    public String shareToUid;
    public ShareFlipTrigger extraInfo;

    /**
     * Fixed field order shared by equals, hashCode and toString; add new fields here so all three
     * stay consistent.
     */
    private Object[] fieldValues() {
        return new Object[]{this.iconUrl, this.platform, this.shareToUid, this.extraInfo};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectSharePlatform)) {
            return false;
        }
        return StringFormatter.arrayEquals(((DirectSharePlatform) other).fieldValues(), fieldValues());
    }

    /**
     * Always leaves extraInfo null; the byte argument is not read.
     */
    public DirectSharePlatform(String iconUrl, String platform, String uid, byte ignored) {
        this.iconUrl = iconUrl;
        this.platform = platform;
        this.shareToUid = uid;
        this.extraInfo = null;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash combines the four field
        // values.
        return Objects.hash(fieldValues());
    }

    /**
     * Requires both iconUrl and platform to be non-null and non-empty; shareToUid is not checked.
     */
    public final boolean isValid() {
        if (TextUtils.isEmpty(this.iconUrl) || TextUtils.isEmpty(this.platform)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DirectSharePlatform:%s,%s,%s,%s", fieldValues());
    }
}
