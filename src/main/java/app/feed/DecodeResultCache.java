package app.feed;

import java.util.LinkedHashMap;

/** The video models a player was given, by key, in the order they were added. */
public final class DecodeResultCache extends LinkedHashMap<String, VideoModel> {
}
