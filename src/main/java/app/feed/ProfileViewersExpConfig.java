/*
 * Gson-mapped experiment flags for profile viewers: the feature switch, a fixed entrance, a lite
 * notice, push, and a push app-id limit. Every flag starts false. equals, hashCode and toString
 * share one values() array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ProfileViewersExpConfig {
    @SerializedName("profile_viewers_enable")
    public boolean viewersEnable = false;
    @SerializedName("profile_viewers_fixed_entrance")
    public boolean fixedEntrance = false;
    @SerializedName("profile_viewers_lite_notice_enable")
    public boolean liteNoticeEnable = false;
    @SerializedName("profile_viewers_push_enable")
    public boolean pushEnable = false;
    /**
     * This key starts with profile_views_, unlike the profile_viewers_ keys above, and is matched
     * exactly as written.
     */
    @SerializedName("profile_views_push_appid_limit_enable")
    public boolean pushAppidLimitEnable = false;

    public ProfileViewersExpConfig(byte b) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileViewersExpConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ProfileViewersExpConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    /**
     * Compares the five flags in declaration order.
     */
    private Object[] values() {
        return new Object[]{Boolean.valueOf(this.viewersEnable), Boolean.valueOf(this.fixedEntrance), Boolean.valueOf(this.liteNoticeEnable), Boolean.valueOf(this.pushEnable), Boolean.valueOf(this.pushAppidLimitEnable)};
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ProfileViewersExpConfig:%s,%s,%s,%s,%s", values());
    }
}
