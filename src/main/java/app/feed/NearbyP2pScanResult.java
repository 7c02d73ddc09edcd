/*
 * Value wrapper around a nearby P2P scan's endpoint list. Equality, hashing and text all come from
 * the single-element array built by toFields.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class NearbyP2pScanResult {
    public final List<Endpoint> endpoints;

    public NearbyP2pScanResult(List<? extends Endpoint> endpoints) {
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // here.
        this.endpoints = (List<Endpoint>) endpoints;
    }

    private Object[] toFields() {
        return new Object[]{endpoints};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NearbyP2pScanResult)) return false;
        Object[] a = ((NearbyP2pScanResult) other).toFields();
        Object[] b = toFields();
        // Compares the endpoint lists element-wise through the field arrays.
        return FormatUtils.arrayEquals(a, b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toFields());
    }

    @Override
    public final String toString() {
        // Output looks like "NearbyP2pScanData:" followed by the list.
        String fmt = "NearbyP2pScanData:%s";
        Object[] args = toFields();
        return FormatUtils.format2(fmt, args);
    }
}
