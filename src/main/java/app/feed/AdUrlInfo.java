package app.feed;

/** An ad's link: its URL, its kind (1 is a web landing page) and the title to show with it. */
public final class AdUrlInfo {
    public String url;
    public int type;
    public String title;
}
