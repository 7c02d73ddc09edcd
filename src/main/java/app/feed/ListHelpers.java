package app.feed;

/**
 * The collection reads of CollectionReadUtils under the name some callers use.
 */
public final class ListHelpers extends CollectionReadUtils {
    private ListHelpers() {
    }
}
