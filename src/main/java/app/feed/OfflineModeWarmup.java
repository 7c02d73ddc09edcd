/*
 * Creates one lazy setting value when the class initializes and keeps no reference to it.
 */
package app.feed;

public final class OfflineModeWarmup {
    static {
        LazyFactory.create(StringTable.getEntry(843));
    }
}
