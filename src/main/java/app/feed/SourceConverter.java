package app.feed;

import android.view.Surface;

/** Turns a kit player's source into the core player's source, the PlayerParams its prepare takes. */
public final class SourceConverter {
    private SourceConverter() {
    }

    /**
     * A PlayItem is built by PlayerModelFactory.buildPlayerParams; any other source has no video
     * model to build from, so it gives params with only the surface (the core player's prepare
     * then finds no video info).
     */
    public static PlayerParams convert(PlayRequest source, Surface surface) {
        if (source instanceof PlayItem) {
            return PlayerModelFactory.buildPlayerParams((PlayItem) source, surface);
        }
        PlayerParams params = new PlayerParams();
        params.surface = surface;
        return params;
    }
}
