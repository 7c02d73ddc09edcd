/*
 * A mutable holder for a timestamp, a validity flag and a text, which starts as invalid with empty
 * text.
 */
package app.feed;

public final class ProfileCacheEntry {
    public long timestamp;
    public boolean valid;  // default false
    public String text = "";
}
