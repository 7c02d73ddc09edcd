/*
 * Holds a business version code, name and update time in volatile fields, with equality, hash and
 * text form all built from one array of the three values.
 */
package app.feed;

import java.util.Objects;

public final class BusinessVersionInfo {
    public volatile long versionCode;
    public volatile String versionName;
    public volatile long updateTime;

    public BusinessVersionInfo() {
        // The no-argument form uses -1 for both the code and the update time.
        this(-1L, "", -1L);
    }

    public BusinessVersionInfo(long versionCode, String versionName, long updateTime) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateTime = updateTime;
    }

    private Object[] values() {
        // Each volatile field is read on its own, so under concurrent updates the array need not
        // show all three values from one moment.
        return new Object[]{versionCode, versionName, updateTime};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BusinessVersionInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((BusinessVersionInfo) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AppContextManager$BussinessVersionInfo:%s,%s,%s", this.values());
    }
}
