/*
 * Describes one prefetch request by its name and parameters, and gives each instance a fresh
 * random UUID as its requestId. equals, hashCode and toString all work from the same three-value
 * array of name, params and requestId.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class PrefetchRequestConfig {

    public final String name;
    public final Map<String, Object> params;
    /**
     * requestId is part of equality, so two configs with the same name and params are unequal
     * unless their ids match. Reassigning it after a config is used as a hash key breaks lookups
     * of that key.
     */
    public String requestId;

    public PrefetchRequestConfig(String name, Map params) {
        super();
        this.requestId = UUID.randomUUID().toString();
        this.name = name;
        this.params = params;
    }

    /** The id of the request session: its requestId, which the request also carries as requestTrackId. */
    public String getId() {
        return requestId;
    }

    private Object[] toArray() {
        return new Object[]{this.name, this.params, this.requestId};
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrefetchRequestConfig)) {
            return false;
        } else {
            PrefetchRequestConfig otherConfig = (PrefetchRequestConfig) other;
            return StringFormatter.arrayEquals(otherConfig.toArray(), this.toArray());
        }
    }

    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    public final String toString() {
        return StringFormatter.format2("LynxPrefetchRequestConfig:%s,%s,%s", this.toArray());
    }
}
