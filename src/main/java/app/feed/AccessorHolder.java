/*
 * Returns the ByteKeyHolder held in ByteKeyHolder's lazily created key value.
 */
package app.feed;

public final class AccessorHolder {
    public static final ByteKeyHolder getInstance() {
        return (ByteKeyHolder) ByteKeyHolder.key.getValue();
    }
}
