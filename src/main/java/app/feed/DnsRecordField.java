/*
 * Codes for record fields, in the order they follow the key in persisted lines.
 */
package app.feed;

public enum DnsRecordField {
    IP(0),
    SOURCE(1),
    TTL(2),
    FETCH_TIME(3),
    MAX(4);

    public int code;

    DnsRecordField(int code)
    {
        this.code = code;
    }
}
