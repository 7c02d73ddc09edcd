package app.feed;

/** The scroller of a MusicTabLayout, made lazily for it by CreateTabScrollerFactory. */
public final class TabScroller {
    public final MusicTabLayout tabLayout;

    public TabScroller(MusicTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
