/*
 * Holds a tab label's text, size and bold flag, which are compared, hashed and printed by value.
 */
package app.feed;

public final class BottomTabTextConfig {
    public String text;
    public int size;
    public boolean bold;

    // Set bits in defaultsMask replace the matching arguments with their default values.
    public BottomTabTextConfig(String text, int size, boolean bold, int defaultsMask) {
        // Mask bits: 1 gives empty text, 2 gives size 0, and 4 forces bold to true.
        String resolvedText = (defaultsMask & 1) != 0 ? "" : text;
        int resolvedSize = (defaultsMask & 2) != 0 ? 0 : size;
        boolean resolvedBold = (defaultsMask & 4) != 0 ? true : bold;
        this.text = resolvedText;
        this.size = resolvedSize;
        this.bold = resolvedBold;
    }

    public BottomTabTextConfig() {
        // Mask 7 applies all three defaults, so the null passed for text becomes empty text, with
        // size 0 and bold true.
        this(null, 0, false, 7);
    }

    private Object[] fields() {
        return new Object[]{text, size, bold};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BottomTabTextConfig && FormatUtils.arraysEqual(((BottomTabTextConfig) obj).fields(), fields()));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(fields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BottomTabTextConfig:%s,%s,%s", fields());
    }
}
