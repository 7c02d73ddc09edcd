package app.feed;

/**
 * The keys that mark special rows of a list pass (AnchorLoadCallback 50, which no call site builds):
 * a divider goes in front of the first row keyed as a divider, and hidden rows are left out. The
 * key values the rows carry appear nowhere in the tree; these are the names of the kinds.
 */
public final class ItemKeys {
    public static final ItemKeys INSTANCE = new ItemKeys();

    private ItemKeys() {
    }

    public String dividerKey() {
        return "divider";
    }

    public String altDividerKey() {
        return "alt_divider";
    }

    public String hiddenKey() {
        return "hidden";
    }

    public String altHiddenKey() {
        return "alt_hidden";
    }
}
