/*
 * Pairs a log label with its extra text. Equals, hashCode and toString all go through the two-slot
 * values() array, so both strings take part in each.
 */
package app.feed;

import java.util.Objects;

public final class AdRouterLogData {

    public String logLabel = "";
    public String logExtra = "";

    /**
     * Get values
     */
    private Object[] values() {
        return new Object[]{this.logLabel,
                       this.logExtra};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdRouterLogData)) {
            return false;
        }
        return StringFormatter.arrayEquals(((AdRouterLogData) object).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // With the array spread into varargs, the hash is Arrays.hashCode of the label and the
        // extra.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AdRouterParams$LogData:%s,%s",
                                       this.values());
    }
}
