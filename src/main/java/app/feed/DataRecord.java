package app.feed;

public final class DataRecord {
    public boolean selected;
    /** Whether the item was saved; the share banner shows its saved or couldn't-save text by it. */
    public boolean success;
    public String title;
    public String subtitle;
    public int index;
    public String tag;
    /**
     * Boxed Long so the timestamp can be absent, unlike index.
     */
    public Long timestamp;
}
