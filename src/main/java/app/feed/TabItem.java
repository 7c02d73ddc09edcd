package app.feed;

/** One tab of a MusicTabLayout: its label or icon and its place in the row. */
public final class TabItem {
    public CharSequence text;
    /** The icon shown in icon mode, or null for none. */
    public Integer iconRes;
    public int position = -1;
    public MusicTabLayout tabLayout;
}
