package app.feed;

/**
 * The collection reads of ListUtils4 under the name some callers use.
 */
public final class ListHelpers extends ListUtils4 {
    private ListHelpers() {
    }
}
