package app.feed;

public final class DataRecord {
    public boolean selected;
    public String title;
    public String subtitle;
    public int index;
    public String tag;
    /**
     * Boxed Long so the timestamp can be absent, unlike index.
     */
    public Long timestamp;
}
