/*
 * Where a DNS answer came from. Its code is written into persisted lines for both the key and the
 * record source.
 */
package app.feed;

public enum DnsSource {
    SOURCE_UNKNOWN(-1),
    SOURCE_ANY(0),
    SOURCE_DNS(1),
    SOURCE_HOSTS(2),
    SOURCE_HTTPDNS(3),
    SOURCE_BACKUP_IP(4),
    SOURCE_PREFER_IP(5),
    SOURCE_PROC(6),
    SOURCE_PRELOAD_BATCH_DNS(7),
    SOURCE_ASYNC_BATCH_DNS(8),
    SOURCE_ASYNC_SINGLE_DNS(9);

    public int code;

    DnsSource(int code)
    {
        this.code = code;
    }
}
