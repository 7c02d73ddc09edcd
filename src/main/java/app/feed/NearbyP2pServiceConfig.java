/*
 * Service name plus version tag for nearby P2P. equals, hashCode and toString all derive from
 * toFields, so the two values act as one key.
 */
package app.feed;

import java.util.Objects;

public final class NearbyP2pServiceConfig {
    /**
     * Mutable and part of equality, so changing it on an instance stored in a hash-based
     * collection changes its hash.
     */
    public String appVersionTag = "0.0.1";
    public final String serviceName;

    public NearbyP2pServiceConfig(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Tag first, then name; toString fills its two placeholders in this order.
     */
    private Object[] toFields() {
        return new Object[]{this.appVersionTag, this.serviceName};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NearbyP2pServiceConfig)) return false;
        Object[] a = ((NearbyP2pServiceConfig) other).toFields();
        Object[] b = this.toFields();
        return FormatUtils.arrayEquals(a, b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toFields());
    }

    @Override
    public final String toString() {
        String fmt = "NearbyP2pConfig:%s,%s";
        Object[] args = this.toFields();
        return FormatUtils.format2(fmt, args);
    }
}
