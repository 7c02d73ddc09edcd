/*
 * Holds a version code and name in volatile fields, with equality, hash and text form all built
 * from one array of the two values.
 */
package app.feed;

import java.util.Objects;

public final class VersionInfo {
    public volatile long versionCode;
    public volatile String versionName;

    public VersionInfo() {
        // The no-argument form uses -1 as the version code.
        this(-1, "");
    }

    public VersionInfo(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    private Object[] values() {
        // Each field is read on its own, so a concurrent update can pair an old code with a new
        // name.
        return new Object[]{this.versionCode, this.versionName};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((VersionInfo) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AppContextManager$VersionInfo:%s,%s", this.values());
    }
}
