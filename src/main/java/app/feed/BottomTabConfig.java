/*
 * Holds one bottom tab's settings (name, index, badge count, and text, icon and operation
 * sub-configs). Equality, hashing and formatting are all built from the same six-field array.
 */
package app.feed;

public final class BottomTabConfig {
    /** The bottom tab bar's height, in dp. */
    public static int getTabHeightDp() {
        return 49;
    }

    public final String name;
    public int index;
    public int badgeCount;
    public BottomTabTextConfig textConfig;
    public BottomTabIconConfig iconConfig;
    public BottomTabOperationConfig operationConfig;

    // Set bits in defaultsMask replace the matching arguments with their default values.
    public BottomTabConfig(String name, int index, int badgeCount, BottomTabTextConfig textConfig, BottomTabIconConfig iconConfig, BottomTabOperationConfig operationConfig, int defaultsMask) {
        // Mask bits: 2 zeroes index, 4 zeroes badgeCount, 8 swaps in a text config with every
        // default (empty text, size 0, bold true), and 0x20 swaps in a disabled operation config.
        // name and iconConfig are always kept as passed. Example: mask 6 keeps the passed configs
        // but sets index and badge to 0.
        BottomTabTextConfig resolvedTextConfig = (defaultsMask & 8) != 0 ? new BottomTabTextConfig(null, 0, false, 7) : textConfig;
        BottomTabOperationConfig resolvedOperationConfig = (defaultsMask & 0x20) != 0 ? new BottomTabOperationConfig(false, 3) : operationConfig;
        int resolvedIndex = (defaultsMask & 2) != 0 ? 0 : index;
        int resolvedBadgeCount = (defaultsMask & 4) != 0 ? 0 : badgeCount;
        this.name = name;
        this.index = resolvedIndex;
        this.badgeCount = resolvedBadgeCount;
        this.textConfig = resolvedTextConfig;
        this.iconConfig = iconConfig;
        this.operationConfig = resolvedOperationConfig;
    }

    /**
     * equals, hashCode and toString all read this array, so a field left out of it is ignored by
     * all three. Most fields are mutable, and changing one alters hashCode.
     */
    private Object[] fields() {
        return new Object[]{name, index, badgeCount, textConfig, iconConfig, operationConfig};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BottomTabConfig && FormatUtils.arraysEqual(((BottomTabConfig) obj).fields(), fields()));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(fields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BottomTabConfig:%s,%s,%s,%s,%s,%s", fields());
    }
}
