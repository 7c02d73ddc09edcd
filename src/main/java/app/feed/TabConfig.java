package app.feed;

/**
 * The home page's top tabs; each value's title is the key the tab bar selects it by.
 */
public enum TabConfig {
    FOLLOWING("FOLLOWING"),
    FOR_YOU("FORYOU"),
    FRIENDS("FRIENDS"),
    REWARDS("REWARDS");

    public final TopTabConfig value;

    TabConfig(String title) {
        // Mask 2 takes the default text config, mask 8 leaves the tag unset.
        this.value = new TopTabConfig(title, null, null, 2 | 8);
    }
}
