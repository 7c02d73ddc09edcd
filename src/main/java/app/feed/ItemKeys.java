package app.feed;

/**
 * The keys that mark special rows of a list pass (AnchorLoadCallback 50, which no call site builds):
 * a divider goes in front of the first row keyed as a divider, and hidden rows are left out. The
 * rows are description markup cards keyed by their card type (DescriptionTextRunnable passes such a
 * pass a BooleanRef and a list, index 50). The divider keys are the marketplace price and condition
 * tags; the hidden keys' values appear nowhere in the tree, so these are the names of the kinds.
 */
public final class ItemKeys {
    public static final ItemKeys INSTANCE = new ItemKeys();

    private ItemKeys() {
    }

    /** The marketplace price tag: the segment path of DescriptionTextRunnable puts its newline before it. */
    public String dividerKey() {
        return MarkupTagNames.longFlagTag(MarkupDefaults.DEFAULT);
    }

    /** The marketplace condition tag, the other tag that newline goes before. */
    public String altDividerKey() {
        return MarkupTagNames.iconTag(MarkupDefaults.DEFAULT);
    }

    public String hiddenKey() {
        return "hidden";
    }

    public String altHiddenKey() {
        return "alt_hidden";
    }
}
