/*
 * Collects KnownBytes.FIRST and KnownBytes.SECOND into one shared array whose elements can be
 * changed.
 */
package app.feed;

public final class KnownBytesHolder {
    public static final HashedBytes[] knownBytes = new HashedBytes[]{KnownBytes.FIRST, KnownBytes.SECOND};
}
