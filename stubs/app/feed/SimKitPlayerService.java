package app.feed;

import java.util.List;

/**
 * Plain stand-in for the video engine's player service (SimKitApi.getPlayerService()): the engine
 * is not part of the project, so nothing is prepared and registered listeners are never called;
 * its url service knows no local urls.
 */
public final class SimKitPlayerService {
    public static final SimKitPlayerService INSTANCE = new SimKitPlayerService();

    private final SimKitUrlService urlService = new SimKitUrlService();

    public SimKitUrlService getUrlService() {
        return urlService;
    }

    /** The engine's player settings; with no settings served they are SimKitSettings' absent ones. */
    public SimKitSettings.PlayerSettings getPlayerSettings() {
        return SimKitSettings.INSTANCE.getPlayerSettings();
    }

    /** Would have the engine prepare up to count of the items for playing. */
    public void prepare(List<PlayItem> items, int count) {
    }

    /** Would register a listener for the engine's preload events; without the engine none come. */
    public void addListener(PreloadListener listener) {
    }
}
