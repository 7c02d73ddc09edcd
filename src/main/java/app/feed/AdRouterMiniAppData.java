/*
 * Carries an app id and a path for a mini-app route, and compares, hashes and prints them through
 * a three-slot values() array.
 */
package app.feed;

import java.util.Objects;

public final class AdRouterMiniAppData {

    public String appId = "";
    public String path = "";

    /**
     * Get values
     */
    private Object[] values() {
        // The middle slot is a fixed null, so only appId and path can make two instances differ.
        // It keeps the printed form at three values, matching the three placeholders.
        return new Object[]{this.appId,
                       null,
                       this.path};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdRouterMiniAppData)) {
            return false;
        }
        return StringFormatter.arrayEquals(((AdRouterMiniAppData) object).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AdRouterParams$MiniAppData:%s,%s,%s",
                                       this.values());
    }
}
