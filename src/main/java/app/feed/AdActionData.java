package app.feed;

/** The data an AdActionBase acts on: the ad's link. */
public final class AdActionData {
    public AdUrlInfo urlInfo;
}
