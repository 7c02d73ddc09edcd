/*
 * Carries a labelled count together with a position, and compares, hashes and prints by all three
 * fields.
 */
package app.feed;

public final class TabNotice {
    public final String label;
    public int count;
    public int position;
    public TabNotice(String label, int count, int position) {
        this.label = label;
        this.count = count;
        this.position = position;
    }

    public TabNotice(String label) {
        // Label-only form: count 1 and position 0.
        this(label, 1, 0);
    }

    /**
     * count and position are mutable, so changing either one alters hashCode while the object sits
     * in a hash set.
     */
    private Object[] fields() {
        return new Object[]{label, count, position};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TabNotice && FormatUtils.arraysEqual(((TabNotice) obj).fields(), fields()));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(fields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TabNotice:%s,%s,%s", fields());
    }
}
