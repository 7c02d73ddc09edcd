package app.feed;

import java.util.List;

/**
 * What an HTTPDNS lookup hands its listeners for one host: the addresses (both null when nothing
 * was resolved), where they came from, the lookup's task infos (also as JSON), the record's error
 * flags and when the request was dispatched to the IO thread.
 */
public final class HttpDnsLookupResult {
    public String host;
    public List<String> ipv4List;
    public List<String> ipv6List;
    public ResultSource source;
    public DnsSource cacheSource;
    public boolean fromStaleCache;
    public List<TaskInfo> taskinfoList;
    public String taskInfoJsonString;
    public int error;
    public long ioDispatchTime;
}
