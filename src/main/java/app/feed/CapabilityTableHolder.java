/*
 * Creates one CapabilityTable in a static field when the class is first loaded.
 */
package app.feed;

public final class CapabilityTableHolder {
    public static final CapabilityTable table;

    static {
        table = new CapabilityTable();
    }
}
