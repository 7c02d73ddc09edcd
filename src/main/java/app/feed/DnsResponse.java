/*
 * Carries one HTTP DNS reply: its status, usable host records, the client IP the server reported,
 * and request flags.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class DnsResponse {
    public String clientIp;
    public boolean expired = false;
    public List<ResolvedHostRecord> records = new ArrayList();
    public boolean preferred = false;
    public DnsSource source = DnsSource.SOURCE_UNKNOWN;
    public boolean stale = false;
    public int status;
}
