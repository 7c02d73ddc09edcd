/*
 * Holds one host from an HTTP DNS reply with its addresses split by family and its TTL.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ResolvedHostRecord {
    public String host;
    public List<String> ipv4Addresses = new ArrayList();
    public List<String> ipv6Addresses = new ArrayList();
    public int ttl;

    /**
     * True only for a non-empty host with at least one address.
     */
    public final boolean isUsable() {
        return !TextUtils.isEmpty(this.host) && (!this.ipv4Addresses.isEmpty() || !this.ipv6Addresses.isEmpty());
    }
}
