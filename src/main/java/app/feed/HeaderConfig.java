package app.feed;

/**
 * What the title bar of an account page shows: its texts, which buttons it has, whether it draws
 * a divider or shadow, and the page name its events are logged under. Pages build one in their
 * header-config hook and set the fields they need.
 */
public final class HeaderConfig {
    public String title;
    public String subtitle;
    public String leftText;
    public String rightText;
    /** Same role as rightText, under the name some pages use. */
    public String rightString;
    public String primaryText;
    public String secondaryText;
    public String actionText;
    /** Page name for event logging; pageTag, trackingKey and eventPage are the names some pages use. */
    public String pageName;
    public String pageTag;
    public String trackingKey;
    public String eventPage;
    public boolean showBack;
    public boolean showClose;
    public boolean showShadow;
    public boolean showDivider;
    public boolean showTitleBar;

    public HeaderConfig() {
    }

    /**
     * Each bit i of defaults set means argument i is left at its default (null or false) whatever
     * is passed for it.
     */
    public HeaderConfig(String title, boolean showClose, String leftText, String rightText, boolean showBack,
                        String pageName, boolean showShadow, boolean showDivider, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.showClose = (defaults & 2) == 0 && showClose;
        this.leftText = (defaults & 4) != 0 ? null : leftText;
        this.rightText = (defaults & 8) != 0 ? null : rightText;
        this.showBack = (defaults & 16) == 0 && showBack;
        this.pageName = (defaults & 32) != 0 ? null : pageName;
        this.showShadow = (defaults & 64) == 0 && showShadow;
        this.showDivider = (defaults & 128) == 0 && showDivider;
    }
}
