package app.feed;

/** The indicator of a MusicTabLayout, made lazily for it by CreateTabIndicatorFactory. */
public final class TabIndicator {
    public final MusicTabLayout tabLayout;

    public TabIndicator(MusicTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
