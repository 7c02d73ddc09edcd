/*
 * Identifies a cache entry by host and source. Net type and the MNC/MCC string count toward
 * equality only when strictCompare is set on the key whose equals runs.
 */
package app.feed;

import java.util.Objects;

public final class DnsCacheKey {
    public final String host;
    public final DnsSource source;
    public DnsNetType netType;
    public String mncMcc;
    public boolean strictCompare;

    /**
     * Starts with the UNKNOWN net type and a single-space mncMcc. strictCompare starts false, so
     * plain construction gives host-and-source equality.
     */
    public DnsCacheKey(String host, DnsSource source) {
        this.netType = DnsNetType.UNKNOWN;
        this.mncMcc = " ";
        this.host = host;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DnsCacheKey other = (DnsCacheKey) o;
            return this.strictCompare ? Objects.equals(this.host, other.host) && Objects.equals(this.source, other.source) && Objects.equals(this.netType, other.netType) && Objects.equals(this.mncMcc, other.mncMcc) : Objects.equals(this.host, other.host) && Objects.equals(this.source, other.source);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only host and source, which every equal pair shares in both modes, so strict keys
        // still land in matching hash buckets.
        return Objects.hash(new Object[]{this.host, this.source});
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("host: ");
        builder.append(this.host);
        builder.append(", source: ");
        builder.append(this.source);
        builder.append(", netType: ");
        builder.append(this.netType);
        builder.append(", mncMcc: ");
        builder.append(this.mncMcc);
        builder.append(", compare netType: ");
        builder.append(this.strictCompare);
        return builder.toString();
    }
}
