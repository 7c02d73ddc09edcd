/*
 * Static accessors that read, add and remove PageContext entries by string key in the shared
 * PageContext.entries map, so every caller sees the same registrations.
 */
package app.feed;

public final class EntryRegistry {
    public static PageContext getEntry(final String key) {
        return PageContext.entries.get(key);
    }

    public static void putEntry(final String key, final PageContext entry) {
        PageContext.entries.put(key, entry);
    }

    public static void removeEntry(final String key) {
        PageContext.entries.remove(key);
    }
}
