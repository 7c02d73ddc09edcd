package app.feed;

/**
 * Tabs of the music panel.
 */
public enum MusicTabType {
    /**
     * These labels are the ids that MusicTabNames.tabNameFor matches against.
     */
    RECOMMEND("recommend"),
    FAVORITE("favorite");

    /**
     * Raw string id of the tab.
     */
    public final String label;

    MusicTabType(String label) {
        this.label = label;
    }
}
