/*
 * Returns the title string taken from entry 251's lazy value by a cast to String.
 */
package app.feed;

public final class LazyTitleFlag {
    public static final LazyFactoryValue titleLazy = LazyFactory.create(StringTable.getEntry(251));

    public static final String getTitle() {
        return (String) titleLazy.getValue();
    }
}
