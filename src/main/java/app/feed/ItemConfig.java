package app.feed;

/** One row of a settings list: its icon, title, subtitle text and status (1 shows it dimmed). */
public final class ItemConfig {
    /** Icon resource of the row. */
    public int type;
    public String title;
    /** Shown as the row's subtitle. */
    public String url;
    public Integer status;
}
