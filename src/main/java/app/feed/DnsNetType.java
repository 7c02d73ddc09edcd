/*
 * Network types whose codes are written into persisted cache lines. UNKNOWN keys are never saved.
 */
package app.feed;

public enum DnsNetType {
    UNKNOWN(0),
    CELLULAR(1),
    WIFI(2);
    public int code;

    DnsNetType(int code)
    {
        this.code = code;
    }
}
