/*
 * Mutable bag of display fields for one overlay, filled in by callers. The constructor sets
 * neutral defaults: empty strings for text, -1 for sizes, times and ids, "0" for progress and
 * coordinates, and fixed mode strings for innerDrawMode and anchorLiveArea.
 */
package app.feed;

public final class OverlayState {
    public TextHolder titleHolder;
    public String nextAction;
    public String subtitle;
    public String caption;
    public int width;
    public int height;
    public long startTime;
    public String progress;
    public String tip;
    public String message;
    public long duration;
    public String icon;
    public String iconTint;
    public String innerDrawMode;
    public long sequence;
    public String owner;
    public String source;
    public String anchorLiveArea;
    public long anchorId;
    public long fingerprint;
    public long firstSeen;
    public long lastSeen;
    /**
     * Coordinates are kept as strings, starting at "0", not as numbers.
     */
    public String x;
    public String y;
    public String label;
    public String previousAction;

    /**
     * Two fields are never assigned here, nextAction and previousAction, so they stay null while
     * every other String starts non-null.
     */
    public OverlayState() {
        this.titleHolder = new TextHolder();
        this.subtitle = "";
        this.progress = "0";
        this.caption = "";
        this.width = -1;
        this.height = -1;
        this.tip = "";
        this.startTime = -1L;
        this.x = "0";
        this.y = "0";
        this.label = "";
        this.message = "";
        this.duration = -1L;
        this.icon = "";
        this.iconTint = "";
        this.innerDrawMode = "inner_draw";
        this.sequence = -1L;
        this.owner = "";
        this.source = "";
        this.anchorLiveArea = "anchor_live_area";
        this.anchorId = -1L;
        this.fingerprint = -1L;
        this.firstSeen = -1L;
        this.lastSeen = -1L;
    }
}
