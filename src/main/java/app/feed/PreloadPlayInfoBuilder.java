package app.feed;

import java.util.Map;

/** Builds the play info of a preload (bitrates by name) for a play mode. */
public interface PreloadPlayInfoBuilder {
    Map<String, Integer> buildPlayInfo(int i);
}
