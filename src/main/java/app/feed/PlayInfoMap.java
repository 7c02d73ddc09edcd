package app.feed;

import java.util.LinkedHashMap;

/** The play infos of a player, by key, in the order they were added. */
public final class PlayInfoMap extends LinkedHashMap<String, PlayInfo> {
}
