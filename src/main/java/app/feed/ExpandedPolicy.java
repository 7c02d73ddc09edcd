/*
 * Stateless SheetPolicy singleton; share INSTANCE rather than creating copies.
 */
package app.feed;

public final class ExpandedPolicy implements SheetPolicy {

    public static final ExpandedPolicy INSTANCE = new ExpandedPolicy();
}
