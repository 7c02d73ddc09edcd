package app.feed;

/**
 * Holds the ad pop-up web panel whose views the panel's scroll listeners read.
 */
public final class AdPanelHolder {
    public AdWebPanelView panel;
}
