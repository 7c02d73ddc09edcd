/*
 * Gson-mapped pair holding the minor flag and today's time usage. Equality, hashing and toString
 * are value-style over both fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Detailed compliance metadata for the current user.
 */
public final class UserDetailsInfoBean {
    @SerializedName("is_minor") public final Boolean isMinor;
    /**
     * A primitive int, so it reads 0 rather than null by default; isMinor is boxed and defaults to
     * false.
     */
    @SerializedName("time_usage_today") public final int timeUsageToday;

    public UserDetailsInfoBean() {
        Boolean notMinor = false;
        this.isMinor = notMinor;
        this.timeUsageToday = 0;
    }

    private Object[] components() {
        return new Object[]{isMinor, timeUsageToday};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserDetailsInfoBean)) {
            return false;
        }
        return FormatUtils.contentEquals(((UserDetailsInfoBean) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("UserDetailsInfoBean:%s,%s", components());
    }
}
