package app.feed;

/**
 * Plain stand-in for the player kit's request processor type: the feed element names it only as
 * the third parameter type when it looks up the kit's request factory by reflection, and passes
 * null for it.
 */
public interface PlayProcessor {
}
