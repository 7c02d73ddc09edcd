/*
 * Exposes a value built lazily by LazyFactory; the constructor ignores its byte.
 */
package app.feed;

public final class ByteKeyHolder {
    public static final LazyValue key = LazyFactory.create(ConstantArrayLookup.get(196));

    public ByteKeyHolder(byte b) {}
}
