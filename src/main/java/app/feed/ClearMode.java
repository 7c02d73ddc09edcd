package app.feed;

/** Clear mode of the feed: OPEN hides the overlays, ZOOM shows the video enlarged, CLOSE is normal. */
public enum ClearMode {
    OPEN,
    ZOOM,
    CLOSE
}
