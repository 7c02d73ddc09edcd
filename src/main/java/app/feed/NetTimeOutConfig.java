/*
 * Holds a set of request paths with their socket and protect timeouts, read from JSON by Gson and
 * compared by value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Set;

public final class NetTimeOutConfig {
    @SerializedName("path")
    public final Set<String> paths;

    @SerializedName("socket_connect_timeout")
    public final long socketConnectTimeout;

    @SerializedName("socket_read_timeout")
    public final long socketReadTimeout;

    @SerializedName("socket_write_timeout")
    public final long socketWriteTimeout;

    @SerializedName("protect_timeout")
    public final long protectTimeout;

    /**
     * Gson uses this no-arg constructor, so keys missing from the JSON keep an empty path set and
     * the defaults set below.
     */
    public NetTimeOutConfig() {
        this(java.util.Collections.<String>emptySet());
    }

    /**
     * The defaults are 60000 for each socket timeout and 180000 for the protect timeout, whatever
     * set is passed in.
     */
    public NetTimeOutConfig(Set<String> set) {
        this.paths = set;
        this.socketConnectTimeout = 60000;
        this.socketReadTimeout = 60000;
        this.socketWriteTimeout = 60000;
        this.protectTimeout = 180000;
    }

    /**
     * Paths are part of equality, so two configs with equal timeouts but different path sets are
     * unequal. The order here matches the five %s slots of toString.
     */
    private Object[] getValues() {
        return new Object[]{this.paths, this.socketConnectTimeout, this.socketReadTimeout, this.socketWriteTimeout, this.protectTimeout};
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NetTimeOutConfig) && FormatUtils.arrayEquals(((NetTimeOutConfig) obj).getValues(), getValues()));
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("NetTimeOutExperiment$NetTimeOutConfig:%s,%s,%s,%s,%s", getValues());
    }
}
