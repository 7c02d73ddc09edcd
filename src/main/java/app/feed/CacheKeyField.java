/*
 * Codes for the key fields, in the order that persisted cache lines write them.
 */
package app.feed;

public enum CacheKeyField {
    HOST(0),
    SOURCE(1),
    NET_TYPE(2),
    MNC_MCC(3),
    MAX(4);

    public int code;

    CacheKeyField(int code)
    {
        this.code = code;
    }
}
