package app.feed;

/** The selector of a MusicTabLayout, made lazily for it by CreateTabSelectorFactory. */
public final class TabSelector {
    public final MusicTabLayout tabLayout;

    public TabSelector(MusicTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
