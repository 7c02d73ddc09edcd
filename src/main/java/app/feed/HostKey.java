/*
 * Value key for a scheme, host and port, with null-safe equality and a matching hash, so equal
 * keys share one map entry.
 */
package app.feed;

import java.util.Objects;

public final class HostKey {

/**
 * The fields are public. Changing one on a key already stored in a map leaves its entry under the
 * old hash.
 */
public String scheme, host;
public int port;

public HostKey(String scheme, String host, int port) {
    this.scheme = scheme;
    this.host = host;
    this.port = port;
}

@Override
public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HostKey other = (HostKey) o;
    return this.port == other.port && Objects.equals(this.scheme, other.scheme) && Objects.equals(this.host, other.host);
}

@Override
public final int hashCode() {
    return Objects.hash(scheme, host, port);
}
}
