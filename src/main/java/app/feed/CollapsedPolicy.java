package app.feed;

/**
 * Has no fields, so the shared INSTANCE serves every caller.
 */
public final class CollapsedPolicy implements SheetPolicy {

    public static final CollapsedPolicy INSTANCE = new CollapsedPolicy();
}
