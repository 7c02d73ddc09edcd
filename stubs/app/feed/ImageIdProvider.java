package app.feed;

/**
 * Plain stand-in for the settings-server source of the ids placed between image segments (used only
 * under ImageIdSetting): the setting appears nowhere in the tree, so each id is the absent one (""),
 * as collectImageIds pre-fills.
 */
public final class ImageIdProvider {
    private ImageIdProvider() {
    }

    public static String nextId() {
        return "";
    }
}
