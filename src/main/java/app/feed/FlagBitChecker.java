/*
 * Tests bit 8 (value 256) of an int flag and ignores all other bits.
 */
package app.feed;

public final class FlagBitChecker {
    public static final boolean hasFlag0x100(int flag) {
        return (flag & 256) == 256;
    }
}
